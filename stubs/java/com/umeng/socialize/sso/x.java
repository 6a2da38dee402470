/*
 * Stand-in for the Umeng social SDK (not served): the SSO handler type under the name the share
 * screens use; a(requestCode, resultCode, data) is authorizeCallBack. No platform client runs
 * here, so no SSO activity is ever started and there is nothing to finish.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class x {

    /** authorizeCallBack */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
