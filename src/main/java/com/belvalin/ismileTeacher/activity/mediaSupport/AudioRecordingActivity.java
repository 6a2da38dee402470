/*
 * Records a voice clip and lets the user play it back on the same screen. initContent creates the
 * Handler, AudioRecorder and MediaPlayer, then finds the views before attaching listeners to them.
 * While recording, a daemon Timer ticks once a second. finishRecording stops the recorder, swaps
 * the record layout for the play layout and prepares the MediaPlayer on the recorded file.
 * Playback starts only while the prepared flag is false, and a second Timer drives progress.
 * onPause pauses the player, onStop releases it, and onRestart rebuilds it from audioFile.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.recorder.AudioRecorder;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordingActivity extends BaseActivity {
    private HeaderView headerView;
    LinearLayout recordLayout; //录音布局
    LinearLayout playLayout; //播放布局
    ImageView recordAnimImage; //录音动画背景图
    ImageView recordImage; //录音图
    TextView recordTimeText; //录音时间
    ImageView playBgImage; //播放动画背景图
    ImageView playImage; //播放图
    SeekBar playSeekBar; //播放滑动条
    TextView playTimeText; //播放时间
    ImageView refreshImage; //刷新图
    ImageView startImage; ///开始图
    ImageView finishImage; //完成图

    Handler handler; //主线程Handler
    AudioRecorder recorder; //录音
    MediaPlayer mediaPlayer; //播放器

    boolean recording = false; //是否录音
    boolean playing = false; //是否播放
    boolean playbackStarted = false;
    /**
     * Despite the name, true means a prepare is pending: preparePlayer sets it before
     * prepareAsync, startPlayback does nothing while it is true, and nothing in this class clears
     * it.
     */
    boolean prepared = false; //是否正在准备

    /**
     * Held in milliseconds, as used by getCurrentPosition and seekTo; updated on pause and when
     * the seek bar is released.
     */
    int playbackPosition; //当前播放位置

    private Timer recordTimer;
    private Timer playbackTimer;
    private TimerTask playbackTask;

    int elapsedSeconds = 0; //录音秒数

    String fileName; //文件名
    File audioFile;

    String audioUrl;

    Handler progressHandler = new AudioRecordingTimeHandler(this);

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.audio_recording_activity);
        context = this;
        handler = new Handler(); //主线程的Handler
        recorder = new AudioRecorder();
        mediaPlayer = new MediaPlayer();
        findViews();
        setListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pausePlayback itself checks isPlaying, so a player that is stopped or still preparing is
        // left untouched.
        if (mediaPlayer != null) { //暂停
            pausePlayback();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A null player means onStop released it; a new one is prepared from the recorded file, if
        // there is one, starting from the beginning.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (audioFile != null) {
                preparePlayer(audioFile.getAbsolutePath());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running is stopped here, so neither the tick timer nor the recorder
        // outlives the screen.
        if (recording) {
            recording = false;
            recordTimer.cancel();
            recorder.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mediaPlayer) { //停止释放
            mediaPlayer.stop();
            // Release frees the native player; onRestart's rebuild and onPause's null check rely
            // on the field being nulled here.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 初始化视图组件
     */
    private void findViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        recordLayout = (LinearLayout) findViewById(R.id.audio_record_linear);
        playLayout = (LinearLayout) findViewById(R.id.audio_play_linear);

        recordAnimImage = (ImageView) findViewById(R.id.audio_record_anim_image);
        recordImage = (ImageView) findViewById(R.id.audio_record_image);
        recordTimeText = (TextView) findViewById(R.id.audio_record_time_text);

        playBgImage = (ImageView) findViewById(R.id.audio_play_bg_image);
        playImage = (ImageView) findViewById(R.id.audio_play_image);
        playSeekBar = (SeekBar) findViewById(R.id.audio_play_seekbar);
        playTimeText = (TextView) findViewById(R.id.audio_play_time_text);

        refreshImage = (ImageView) findViewById(R.id.audio_refresh_image);
        startImage = (ImageView) findViewById(R.id.audio_start_image);
        finishImage = (ImageView) findViewById(R.id.audio_finish_image);

        headerView.getMiddleText().setText("录音"); //设置标题
        headerView.getHeaderRel().setBackgroundResource(R.color.smile_blue);
        headerView.getLeftImage().setImageResource(R.drawable.icon_audio_record_close);
        headerView.getLeftImage().setOnClickListener(new CloseClickListener(this));
    }

    /**
     * 设置按钮点击监听
     */
    private void setListeners() {
        startImage.setOnClickListener(new AudioRecordClickListener(this));
        refreshImage.setOnClickListener(new AudioRecordClickListener2(this));
        playImage.setOnClickListener(new AudioRecordToggleListener(this));
        finishImage.setOnClickListener(new AudioSaveClickListener(this));
        playSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
    }

    ////*******Dialog相关：

    /**
     * 显示提示对话框
     */
    final void showDeleteDialog() {
        // Inflates the prompt layout into a dialog from DialogFactory; both button listeners get
        // the dialog instance along with the activity.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_view, null);
        TextView cancelText = (TextView) dialogView.findViewById(R.id.submit_cancle_text);
        TextView submitOkText = (TextView) dialogView.findViewById(R.id.submit_ok_text);
        Dialog shareDialog = DialogFactory.createViewDialog(context, dialogView);
        shareDialog.show();
        cancelText.setOnClickListener(new AudioCancelDialogListener(this, shareDialog));
        submitOkText.setOnClickListener(new AudioDeleteDialogListener(this, shareDialog));
    }

    /**
     * 播放准备
     */
    private void preparePlayer(String audioUrl) {
        try {
            prepared = true;
            // reset returns the player to its idle state, which setDataSource requires even if a
            // source was set before.
            mediaPlayer.reset();
            // With an empty path only a toast is shown and prepared stays true, so startPlayback
            // will not start. An exception from setDataSource or prepareAsync is printed and
            // leaves the same state.
            if (StringHelper.isNotEmpty(audioUrl)) {
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
                // prepareAsync returns at once; AudioPreparedListener is called when the player is
                // ready.
                mediaPlayer.prepareAsync();

                // 监听播放是否完成
                mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
            } else {
                Toast.makeText(context, "无资源数据", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * 进度改变时触发
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        /**
         * 准备拖动(触摸着拖动条)
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * 停止拖动
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress goes straight to seekTo as milliseconds, so the bar's max must be set in
            // milliseconds too.
            playbackPosition = seekBar.getProgress();
            mediaPlayer.seekTo(playbackPosition);
        }
    }

    //录音时停止
    final void finishRecording() {
        // Flags, views and the tick timer are reset first; the recorder is then stopped before the
        // player is pointed at the storage directory plus fileName.
        recording = false;
        recordImage.setImageResource(R.drawable.icon_audio_record_mic); //录音Mic
        startImage.setImageResource(R.drawable.icon_audio_record_start); //开始录音
        refreshImage.setVisibility(View.VISIBLE);
        finishImage.setVisibility(View.VISIBLE);
        startImage.setVisibility(View.INVISIBLE);
        playLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.GONE);
        recordAnimImage.clearAnimation();
        // The label is reset to a zero count against the 30:00 limit.
        recordTimeText.setText("00:00/30:00");
        recordTimer.cancel();
        elapsedSeconds = 0;
        recorder.stop();

        audioFile = new File(FileUtils.getStorageDirectory().toString() + "/" + fileName);
        preparePlayer(audioFile.getAbsolutePath());
    }

    //录音计时器
    final void startRecordTimer() {
        AudioTickTask timerTask = new AudioTickTask(this);
        // Passing true makes the timer thread a daemon, so it does not keep the process alive. The
        // first tick comes after 1000 ms, then one every 1000 ms.
        recordTimer = new Timer(true);
        recordTimer.schedule(timerTask, 1000, 1000);
    }

    private void startPlaybackTimer() {
        // A running progress timer is cancelled first, so repeated starts never leave two tasks
        // updating the same views.
        if (playbackTimer != null) {
            playbackTimer.cancel();
        }
        playbackTimer = new Timer();
        playbackTask = new AudioProgressTask(this);
        // Delay 0 runs the first progress update at once, then once a second.
        playbackTimer.schedule(playbackTask, 0, 1000);
    }

    public String formatTime(int time) {
        // Input is in milliseconds. Example: 125000 gives 125 s, minute 2, second 5, so "02:05".
        // Minutes wrap at an hour: 3725000 gives minute 62 % 60 = 2, also "02:05".
        int second = time / 1000;
        int minute = second / 60;
        second = second % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second);
    }

    //开始播放
    final void startPlayback() {
        // When prepared is true the call returns without touching any flag or view.
        if (!prepared) {
            playing = true;
            Animation roundAnimation = AnimationUtils.loadAnimation(context, R.anim.audio_record_rotate);
            roundAnimation.setInterpolator(new LinearInterpolator());
            playBgImage.startAnimation(roundAnimation);
            playImage.setImageResource(R.drawable.icon_audio_record_play_stop);
            mediaPlayer.start();
            startPlaybackTimer();
        }
    }

    final void pausePlayback() {
        try {
            // Only a playing player is paused; its position is saved before pause, and the
            // progress timer is cancelled so the display stops advancing.
            if (mediaPlayer.isPlaying()) {
                playing = false;
                playBgImage.clearAnimation();
                playImage.setImageResource(R.drawable.icon_audio_record_play_start);
                playbackPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                if (playbackTimer != null) {
                    playbackTimer.cancel();
                }
            }
        } catch (Exception e) {
            // Exceptions, such as IllegalStateException from isPlaying in an invalid player state,
            // are printed and swallowed.
            e.printStackTrace();
        }
    }
}
