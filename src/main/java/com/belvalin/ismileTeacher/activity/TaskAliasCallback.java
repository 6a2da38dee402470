/*
 * Receives the JPush alias result set after a successful bind-account reply; its body takes no
 * action on it.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TaskAliasCallback implements TagAliasCallback {

    final BindTaskCallback owner;

    TaskAliasCallback(BindTaskCallback owner) {
        this.owner = owner;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {

    }
}
