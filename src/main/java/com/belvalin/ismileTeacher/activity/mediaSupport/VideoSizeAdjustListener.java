/*
 * Fits the surface of VideoPlayerHomeworkActivity to the video's aspect ratio, using the screen
 * height as the reference, and centres it with equal side margins.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

class VideoSizeAdjustListener implements MediaPlayer.OnVideoSizeChangedListener{

    final VideoPlayerHomeworkActivity activity;

    VideoSizeAdjustListener (VideoPlayerHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp,int width, int height) {
        // Zero sizes are skipped, since height is the divisor below.
        if(width != 0&&height != 0){
            //以播放控件的高为准，重新计算该高宽比+视频宽度
            int surfaceWidth = activity.screenHeight* width /height;//新计算出的视频真实大小
            // Example: screenHeight 1920 and a 270×640 video give surfaceWidth 810; with
            // screenWidth 1080 each margin is 135.
            int margin = (activity.screenWidth -surfaceWidth)/2;
            FrameLayout.LayoutParams linearParams= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
            linearParams.setMargins(margin, 0, margin, 0);
            activity.surfaceView.setLayoutParams(linearParams);
        }
    }

}
