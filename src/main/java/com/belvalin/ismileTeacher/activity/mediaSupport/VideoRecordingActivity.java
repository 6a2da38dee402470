/*
 * Portrait video recorder screen; listener classes attached in initContent react to the preview
 * surface, the record control and the retake and confirm texts. The Camera and the MediaRecorder
 * share the device camera. openCamera starts the preview and unlocks the camera so that
 * startRecorder can hand it to the recorder, and releaseCamera locks it again before releasing it.
 * While recording, a Timer ticks once a second to drive elapsedSeconds, and each recording goes to
 * a new timestamped MP4 path held in videoPath. onStop tears everything down through
 * stopAndRelease, recorder first and camera last.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class VideoRecordingActivity extends BaseActivity {
    TextView timeText;
    private ImageView headerBackImage;
    ImageView recordControlImage;
    private HeaderView header;
    TextView controlText;
    private SurfaceView previewView;
    private SurfaceHolder previewHolder;
    private SurfaceHolder.Callback surfaceCallback = new RecordSurfaceCallback(this);
    private MediaRecorder mediaRecorder;
    TextView retakeText;
    TextView confirmText;
    private Camera camera;
    private Timer timer;
    int elapsedSeconds;
    String videoPath;
    Handler uiHandler;
    float startX;
    float startY;
    /**
     * Set to false once openCamera has a previewing, unlocked camera.
     */
    boolean cameraClosed = true;

    int recordState = 1;
    boolean canRecord = true;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.video_recording_layout);
        context = this;
        uiHandler = new Handler();
        header = (HeaderView) findViewById(R.id.header_view);
        headerBackImage = (ImageView) findViewById(R.id.header_left_image);
        previewView = (SurfaceView) findViewById(R.id.video_surface);
        timeText = (TextView) findViewById(R.id.video_time_text);
        recordControlImage = (ImageView) findViewById(R.id.video_record_control_image);
        retakeText = (TextView) findViewById(R.id.video_record_control_again);
        confirmText = (TextView) findViewById(R.id.video_record_control_ok);
        controlText = (TextView) findViewById(R.id.video_record_control_text);
        headerBackImage.setOnClickListener(new FinishClickListener(this));
        header.getMiddleText().setText("视频录制");
        previewHolder = previewView.getHolder();
        previewHolder.addCallback(surfaceCallback);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        retakeText.setOnClickListener(new ResetRecordClickListener(this));
        confirmText.setOnClickListener(new ConfirmVideoClickListener(this));
        recordControlImage.setOnTouchListener(new RecordTouchListener(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAndRelease();
    }

    final void openCamera() throws IOException {
        // Any camera already held is released first, so reopening does not fail on a busy device.
        if (camera != null) {
            releaseCamera();
        }
        try {
            // If the open fails, camera stays null, the setup below is skipped and cameraClosed
            // keeps its value.
            camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
        if (camera != null) {
            setPortraitParameters();
            // Rotates the preview 90 degrees to match the portrait layout.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(previewHolder);
            camera.startPreview();
            // Unlocking lets MediaRecorder.setCamera take over the camera; releaseCamera locks it
            // back before release.
            camera.unlock();
            cameraClosed = false;
        }
    }

    private void setPortraitParameters() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.set("orientation", "portrait");
            camera.setParameters(parameters);
        }
    }

    final void releaseCamera() {
        if (camera != null) {
            // Clears the preview callback and stops the preview, then relocks the camera so this
            // process owns it again before releasing it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    private void startRecorder() throws IOException {
        mediaRecorder = new MediaRecorder();
        // MediaRecorder setters must follow a fixed order: sources before the output format, then
        // encoders, size, bitrate and output file, then prepare and start.
        mediaRecorder.reset();
        if (camera != null) {
            mediaRecorder.setCamera(camera);
        }
        mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
        mediaRecorder.setPreviewDisplay(previewHolder.getSurface());
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Records fixed 800x480 frames at 524,288 bits per second, tagged with a 90 degree
        // rotation so that players show the video upright in portrait.
        mediaRecorder.setVideoSize(800, 480);
        mediaRecorder.setVideoEncodingBitRate(512 * 1024);// 512kbps
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        videoPath = newVideoPath();
        log.log("videoName :" + videoPath);
        mediaRecorder.setOutputFile(videoPath);
        mediaRecorder.prepare();
        // Every start failure is rethrown as IOException, so the single catch in startRecording
        // covers it and the timer is never scheduled.
        try {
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
    }

    public String newVideoPath() {
        // The file name is the current time in milliseconds, so calls made in different
        // milliseconds get different files.
        return FileUtils.getStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
    }

    public void startRecording() {
        try {
            // The camera is reopened only when cameraClosed is false; openCamera releases the held
            // camera before opening it again.
            if (!cameraClosed) {
                openCamera();
            }
            startRecorder();
            // The counter is reset, and RecordTimerTask runs immediately and then every 1000 ms.
            elapsedSeconds = 0;
            timer = new Timer();
            timer.schedule(new RecordTimerTask(this), 0, 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopAndRelease() {
        // The recorder is stopped and released before the camera, because it holds the unlocked
        // camera while recording.
        stopRecorder();
        releaseRecorder();
        releaseCamera();
    }

    public void stopRecorder() {
        if (timer != null) {
            timer.cancel();
        }
        if (mediaRecorder != null) {
            // The error listener and preview are detached before stop. stop throws a
            // RuntimeException when no valid data was recorded, such as right after start, and
            // such failures are only logged.
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setPreviewDisplay(null);
            try {
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            try {
                mediaRecorder.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set to null even when it already was, so that a later stopRecorder or releaseRecorder
        // skips the recorder.
        mediaRecorder = null;
    }
}
