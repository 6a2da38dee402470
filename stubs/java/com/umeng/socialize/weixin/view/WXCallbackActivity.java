/*
 * Stand-in for the Umeng social SDK (not served): the activity WeChat calls back. No WeChat
 * client runs here, so it has no answer to read and closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
