/*
 * Records video from the camera into a new MP4 file and lets the user retake it or return its
 * path. The start button's listener calls startRecording, which reopens the camera, configures the
 * MediaRecorder, starts it on a fresh path and schedules a one-second ScreenTimerTask.
 * finishRecording stops the recorder and timer, then releases the camera. Listener classes in the
 * package read and write the package-private fields directly, so those fields are the screen's
 * shared state.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class VideoRecordingScreenActivity extends BaseActivity {

    private ImageView headerLeftImage;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    TextView recordTimeText;
    TextView promptText;
    ImageView resetImage;
    ImageView finishImage;
    ImageView startImage;

    private Camera camera;
    private MediaRecorder mediaRecorder;
    MediaPlayer mediaPlayer;

    boolean previewReady = true;
    /**
     * Set by finishRecording and cleared by ResetClickListener; while true,
     * RecordToggleClickListener ignores clicks.
     */
    boolean recordFinished = false;
    boolean recording = false;

    private Timer timer;
    /**
     * Seconds since the current take started; reset by startRecording and incremented by
     * ScreenTimerTask on the Timer thread.
     */
    int recordSeconds;
    Handler handler;

    /**
     * Output file of the latest take, replaced on each startRecording and returned by
     * ConfirmResultClickListener.
     */
    String videoPath;

    private boolean busy = false;
    private boolean paused = false;
    /**
     * -1 means no camera matched cameraFacing, in which case openCamera falls back to the default
     * Camera.open().
     */
    private int cameraId = -1;
    private int cameraFacing = 0;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.video_recording_screen_activity);
        context = this;

        handler = new Handler();
        initViews();

    }

    private void initViews() {
        headerLeftImage = (ImageView) findViewById(R.id.header_left_image);
        surfaceView = (SurfaceView) findViewById(R.id.video_surface);
        recordTimeText = (TextView) findViewById(R.id.record_time_text);
        promptText = (TextView) findViewById(R.id.video_record_prompt_text);
        resetImage = (ImageView) findViewById(R.id.video_reset_image);
        finishImage = (ImageView) findViewById(R.id.video_finish_image);
        startImage = (ImageView) findViewById(R.id.video_start_image);

        surfaceHolder = surfaceView.getHolder();

        surfaceHolder.addCallback(surfaceCallback);
        // Older Android versions need SURFACE_TYPE_PUSH_BUFFERS for camera preview surfaces; later
        // versions ignore it.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        headerLeftImage.setOnClickListener(new ExitClickListener(this));

        startImage.setOnClickListener(new RecordToggleClickListener(this));
        finishImage.setOnClickListener(new ConfirmResultClickListener(this));

        resetImage.setOnClickListener(new ResetClickListener(this));

    }

    /**
     * Clears the preview callback and stops the preview; lock() then takes the camera back from
     * the MediaRecorder, since openCamera unlocked it, before release frees it. Nulling camera
     * turns later calls into no-ops.
     */
    final void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    /**
     * Any open camera is released first, since opening a camera this process already holds would
     * fail.
     */
    final void openCamera() throws IOException {
        if (camera != null) {
            releaseCamera();

        }
        try {
            if (Build.VERSION.SDK_INT > 8) {
                final int n = android.hardware.Camera.getNumberOfCameras();
                // pick the last camera whose facing matches cameraFacing
                android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                for (int i = 0; i < n; i++) {
                    android.hardware.Camera.getCameraInfo(i, info);
                    if (info.facing == cameraFacing) {
                        cameraId = i;
                    }
                }
            }
            if (cameraId >= 0) {
                camera = android.hardware.Camera.open(cameraId);
            } else {
                camera = android.hardware.Camera.open();
            }
        } catch (final Exception e) {
            // An open failure is only printed; camera stays null, so configuration and preview
            // below are skipped and no exception reaches the caller.
            e.printStackTrace();
            releaseCamera();
        }
        if (camera != null) {
            configureCamera();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            camera.cancelAutoFocus();
            // hand the camera over to the MediaRecorder
            camera.unlock();
        }
    }

    /**
     * Requests portrait orientation through the raw "orientation" parameter, and continuous video
     * focus when the device lists it; getSupportedFocusModes may return null, hence the check.
     */
    private void configureCamera() {
        if (camera != null) {
            final Camera.Parameters params = camera.getParameters();
            params.set("orientation", "portrait");
            if (params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(params);

        }
    }

    /**
     * Starts a take. If openCamera, prepare() or start() throws, nothing after it runs, so the
     * timer does not start.
     */
    public void startRecording() {
        try {
            openCamera();
            prepareRecorder();
            // A new path per take, so a retake never overwrites the previous file.
            videoPath = newVideoPath();
            mediaRecorder.setOutputFile(videoPath);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                throw new IOException(e);
            } catch (RuntimeException e) {
                e.printStackTrace();
                throw new IOException(e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException(e);
            }
            // With a 0 delay and a 1000 ms period the first tick runs at once: recordSeconds
            // becomes 1 immediately and 3 about two seconds later.
            recordSeconds = 0;
            timer = new Timer();
            timer.schedule(new ScreenTimerTask(this), 0, 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses an existing MediaRecorder; the reset() in stopRecorder returns it to its initial
     * state so it can be configured again.
     */
    private void prepareRecorder() throws IOException {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        if (camera != null) {
            mediaRecorder.setCamera(camera);
        }

        mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));

        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        // MediaRecorder needs the sources set before the output format, and the encoders and video
        // size after it; reordering these calls makes them throw IllegalStateException.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(800, 480);

        CamcorderProfile profile = CamcorderProfile
                .get(CamcorderProfile.QUALITY_480P);
        mediaRecorder.setAudioEncodingBitRate(44100);
        // Caps the video bit rate at 5 × 1024 × 1024 = 5,242,880 bps: a profile rate of 6,000,000
        // is cut to the cap, while 2,000,000 is used as is.
        if (profile.videoBitRate > 5 * 1024 * 1024) {
            mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        } else {
            mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
        }
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    }

    /**
     * Builds the storage directory, a separator, the current milliseconds and ".mp4", as in
     * <dir>/<millis>.mp4.
     */
    public String newVideoPath() {
        File qqPic = FileUtils.getStorageDirectory();
        final String filename = qqPic.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        return filename;
    }

    /**
     * Marks the take finished and shows confirm and reset. The recorder is stopped before the
     * camera is released because releaseCamera locks the camera back from the recorder.
     */
    public void finishRecording() {
        recordFinished = true;
        finishImage.setVisibility(View.VISIBLE);
        resetImage.setVisibility(View.VISIBLE);
        startImage.setImageResource(R.drawable.icon_video_finish);
        stopRecorder();
        releaseCamera();
    }

    /**
     * Cancels the timer so recordSeconds stops counting and detaches the error listener and
     * preview. stop() then reset() returns the recorder to its initial state for reuse. stop()
     * throws a RuntimeException when no valid data was recorded; it is caught and printed.
     */
    public void stopRecorder() {
        if (timer != null) {
            timer.cancel();
        }
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setPreviewDisplay(null);
            try {
                mediaRecorder.stop();
                mediaRecorder.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Frees the recorder and drops the reference, so the next prepareRecorder creates a new
     * MediaRecorder.
     */
    final void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            try {
                mediaRecorder.release();
            } catch (final IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mediaRecorder = null;
    }

    private SurfaceHolder.Callback surfaceCallback = new PreviewSurfaceCallback(this);

    /**
     * Creates a player that draws on the same SurfaceView as the camera preview;
     * PlaybackErrorListener calls playVideo once more on the first error.
     */
    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceView.getHolder());
        mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));
        mediaPlayer.setOnVideoSizeChangedListener(new PlaybackSizeListener(this));
    }

    void playVideo(String path) {
        try {
            // An empty path skips setDataSource; exceptions from any of these calls are printed
            // and not rethrown.
            if (StringHelper.isNotEmpty(path)) {
                mediaPlayer.setDataSource(path);
            }
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));

            mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
