/*
 * Receives the JPush result of the alias reset done at logout and only writes the result code to
 * the error log under a fixed tag.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LogoutAliasCallback implements TagAliasCallback {
    final LogoutClickListener owner;

    LogoutAliasCallback(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void gotResult(int code, String s, Set<String> strings) {
        Log.e("tag", "tag............." + code);
    }
}
