package com.belvalin.foundation_util.recorder;

import android.media.MediaRecorder;

import com.belvalin.foundation_util.helpers.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to a file in FileUtils.getStorageDirectory(), where the recording
 * screens look for it by name.
 */
public class AudioRecorder {

    private MediaRecorder recorder;

    /**
     * Starts recording into fileName in the media folder; a recording still running is stopped
     * first.
     */
    public void start(String fileName) {
        stop();
        File file = new File(FileUtils.getStorageDirectory(), fileName);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Ends the recording and closes the file; nothing happens when none is running.
     */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopping right after start leaves no valid recording
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }
}
