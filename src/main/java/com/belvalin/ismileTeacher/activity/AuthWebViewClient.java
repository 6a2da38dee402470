/*
 * Watches WebView navigation in AnthShiminActivity and, once a URL starting with
 * activity.callbackUrlPrefix appears, hands the text after "code=" back to the caller as the
 * "auth_code" extra and closes the activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvalin.foundation_util.helpers.StringHelper;

class AuthWebViewClient extends WebViewClient {

    final AnthShiminActivity activity;

    AuthWebViewClient(AnthShiminActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        activity.log.debug("webView url: " + url);

        if (StringHelper.startsWith(url, activity.callbackUrlPrefix)) {
            // take everything after "code=" as the auth code
            final int codeIndex = StringHelper.indexOf(url, "code=");
            // The 5 skips the length of "code="; for ".../cb?code=ab12&s=1" the extra is
            // "ab12&s=1", and with no "code=" the extra is null and the result is RESULT_CANCELED.
            final String paramPart = codeIndex < 0 ? null : StringHelper.substring(url, codeIndex + 5);
            final Intent data = new Intent();
            data.putExtra("auth_code", paramPart);
            activity.setResult(codeIndex < 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
            activity.finish();
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the page load on any certificate error instead of proceeding.
        handler.cancel();
    }
}
