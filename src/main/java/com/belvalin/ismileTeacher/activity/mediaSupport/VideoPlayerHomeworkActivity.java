/*
 * Landscape full-screen player for one video. initContent reads the "play_url" and "resource_name"
 * extras, binds the views and registers a surface callback, and playback only begins once that
 * surface exists. createPlayer builds a MediaPlayer bound to the surface and shows a spinning
 * loading image. startPlayback then loads either the URL or a bundled asset and prepares it
 * asynchronously, while separate listener classes handle preparation, buffering, errors, size
 * changes and completion. mediaPlayer is shared by the lifecycle methods, the surface callback and
 * the seek bar; onStop releases it and sets it to null, and a new surface builds a fresh one.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class VideoPlayerHomeworkActivity extends BaseActivity {
    RelativeLayout headerLayout;
    private TextView headerTitle;
    private ImageView headerLeftImage;
    private TextView headerLeftText;
    private TextView headerRightText;
    RelativeLayout controlLayout;
    SurfaceView surfaceView;
    ImageView playImage;
    ImageView loadingImage;
    SeekBar progressBar;
    TextView timeText;
    AudioManager audioManager;
    int currentVolume;
    private SeekBar volumeBar;
    private int maxVolume;
    private AssetManager assets;
    MediaPlayer mediaPlayer;
    int screenWidth;
    int screenHeight;
    /**
     * Source from the "play_url" extra; any value that StringHelper.isUrl rejects falls back to
     * the bundled asset.
     */
    String playUrl;
    /**
     * Receives the empty messages posted by TickThread.
     */
    private Handler progressHandler = new VideoProgressHandler(this);
    boolean isReady = false;

    String title;
    /**
     * Playback position in milliseconds, saved when the surface is destroyed during playback or
     * set by dragging the seek bar.
     */
    int resumePosition = 0;
    int lastProgress = 0;
    private String resourceName;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Landscape is forced and the screen is kept on for as long as this window is showing.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.video_player_activity);
        context = this;
        assets = getAssets();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // readExtras must run before setUpViews, which writes resourceName into the header title.
        readExtras();
        setUpViews();
        setUpSurface();
        initVolume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Pausing keeps the player and its position; onStop is where the player is released.
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // A released player cannot be reused, so the field is set to null and the next
            // surfaceCreated builds a new one.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void readExtras() {
        Intent intent = getIntent();
        playUrl = intent.getStringExtra("play_url");
        resourceName = intent.getStringExtra("resource_name");
    }

    private void setUpViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.header_rel);
        headerTitle = (TextView) findViewById(R.id.header_middle_text);
        headerLeftImage = (ImageView) findViewById(R.id.header_left_image);
        headerLeftText = (TextView) findViewById(R.id.header_left_text);
        headerRightText = (TextView) findViewById(R.id.header_right_text);
        controlLayout = (RelativeLayout) findViewById(R.id.video_control_rel);
        surfaceView = (SurfaceView) findViewById(R.id.video_surface_view);
        playImage = (ImageView) findViewById(R.id.video_play_image);
        loadingImage = (ImageView) findViewById(R.id.video_load_image);
        progressBar = (SeekBar) findViewById(R.id.video_seekbar);
        timeText = (TextView) findViewById(R.id.control_time_text);
        volumeBar = (SeekBar) findViewById(R.id.video_volume_seekbar);
        headerTitle.setText(resourceName);
        headerRightText.setText("");
        headerLeftText.setText("");
        headerLeftImage.setOnClickListener(new VideoExitClickListener(this));
        headerLeftText.setOnClickListener(new VideoBackClickListener(this));
        playImage.setOnClickListener(new VideoPlayPauseListener(this));
        progressBar.setOnSeekBarChangeListener(new SeekChangeListener());
    }

    private void setUpSurface() {
        // The push-buffer type lets the MediaPlayer feed decoded frames into this surface.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        surfaceView.setOnTouchListener(new VideoControlsTouchListener(this));
    }

    private void initVolume() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The bar spans 0 to the STREAM_MUSIC maximum, the same stream createPlayer assigns to the
        // player, so one bar step equals one volume step.
        volumeBar.setMax(maxVolume);
        volumeBar.setProgress(currentVolume);
        volumeBar.setOnSeekBarChangeListener(new VideoVolumeSeekListener(this));
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            log.log("SurceCallBack: surfaceChanged");
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // When an old player and a saved position both exist, the old player is restarted at
            // that position first; createPlayer below then releases whatever player is held and
            // reloads playUrl.
            if (mediaPlayer != null && resumePosition > 0) {
                startPlayer();
                mediaPlayer.seekTo(resumePosition);
                resumePosition = 0;
            }
            createPlayer();
            startPlayback(playUrl);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only a playing player records its position; a paused one, as after onPause, leaves
            // resumePosition unchanged.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                resumePosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
            }
        }
    }

    private void createPlayer() {
        // The previous instance is released before it is replaced, so it does not keep holding
        // native decoder and surface resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // setDisplay uses the holder's surface, so this must run after the surface exists, as it
        // does from surfaceCreated.
        mediaPlayer.setDisplay(surfaceView.getHolder());
        loadingImage.setVisibility(View.VISIBLE);
        // The loading image spins at a steady rate until it is cleared, as the failure path in
        // startPlayback does.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.life_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        loadingImage.startAnimation(animation);
        mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeAdjustListener(this));
    }

    void startPlayback(String filePath) {
        log.log("startMediaPlayer url: " + filePath);
        try {
            // A URL goes straight to the player; any other value plays the packaged asset instead.
            if (StringHelper.isUrl(filePath)) {
                mediaPlayer.setDataSource(filePath);
            } else {
                // Fall back to the bundled sample video
                AssetFileDescriptor fd = assets.openFd("1439453706700.mp4");
                try {
                    // The asset lives inside the APK, so it is passed by descriptor, offset and
                    // length; the descriptor is closed right after setDataSource has taken it.
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                } finally {
                    fd.close();
                }
            }
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionResetListener(this));
            // Preparation runs in the background, and the player is not started here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
        } catch (Exception e) {
            // Any failure while loading hides the spinner and shows a short "no video data" toast,
            // leaving the player unprepared.
            e.printStackTrace();
            loadingImage.clearAnimation();
            loadingImage.setVisibility(View.GONE);
            Toast.makeText(context, "无视频数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Formats milliseconds as mm:ss. For example, 125000 gives 125 total seconds, which is 5
     * seconds and 2 minutes, so "02:05". Minutes wrap at 60 and hours are not printed.
     */
    final String formatTime(int position) {
        int totalSeconds = position / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        String format = "%02d:%02d";
        return String.format(format, minutes, seconds);
    }

    final void startPlayer() {
        try {
            // start throws IllegalStateException if the player is not prepared; that case is
            // caught and reported with the same toast.
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "无视频数据", Toast.LENGTH_SHORT).show();
        }
    }

    class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is used directly as a position in milliseconds and also stored in
            // resumePosition.
            resumePosition = seekBar.getProgress();
            mediaPlayer.seekTo(resumePosition);
        }
    }


    class TickThread extends Thread {
        int intervalMillis;

        public TickThread(int intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        @Override
        public void run() {
            // Each pass sleeps intervalMillis and then sends empty message 0 to progressHandler;
            // an interrupt only ends the current sleep early, and the loop has no exit condition.
            while (true) {
                try {
                    sleep(intervalMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressHandler.sendEmptyMessage(0);
            }
        }
    }
}
