/*
 * Mirrors a WebView's loading progress on the AnthShiminActivity progress bar and logs each
 * reported value through the activity's logger.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

//定义一个WebChromeClient,用来显示加载进度条
class ProgressWebChromeClient extends WebChromeClient {
    final AnthShiminActivity activity;

    ProgressWebChromeClient(AnthShiminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.log.debug("newProgress: " + newProgress);
        if (newProgress == 100) {                                                   //判断加载进度 如果进度条走完则设置进度条不可见，否则如果当前进度条不可见，就设置进度条可见并且将其进度显示出来
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE)
                activity.progressBar.setVisibility(View.VISIBLE);
            // Example: progress 40 while the bar is hidden makes it visible and sets it to 40; a
            // later 100 hides it again until the next load reports progress.
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
