/*
 * Refreshes the playback time label and seek bar from the activity's MediaPlayer position;
 * AudioProgressTask posts one of these to the handler on each timer tick.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

class AudioProgressUpdater implements Runnable {

    final AudioProgressTask task;

    AudioProgressUpdater(AudioProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Skips the tick when no player exists, since reading the position from a null player
        // would throw.
        if (task.activity.mediaPlayer != null) {
            task.activity.playbackPosition = task.activity.mediaPlayer.getCurrentPosition();
            String playTimeStr = task.activity.formatTime(task.activity.playbackPosition);
            task.activity.playTimeText.setText(playTimeStr + "/" + task.activity.audioUrl);
            task.activity.playSeekBar.setProgress(task.activity.playbackPosition);
        }
    }

}
