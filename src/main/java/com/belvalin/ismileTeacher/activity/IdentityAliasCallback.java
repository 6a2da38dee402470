/*
 * Receives the result of the push-alias registration that IdentityLoginCallback starts after a
 * code-200 login; gotResult takes no action on the returned code, alias or tag set.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class IdentityAliasCallback implements TagAliasCallback {
    final IdentityLoginCallback callback;

    IdentityAliasCallback(IdentityLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {

    }
}
