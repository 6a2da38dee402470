/*
 * Receives the result of the JPush alias request that LoginWithAliasCallback makes, and keeps a
 * reference to that callback.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasResultCallback2
        implements TagAliasCallback {
    final LoginWithAliasCallback callback;

    AliasResultCallback2(LoginWithAliasCallback callback) {
        this.callback = callback;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }
}
