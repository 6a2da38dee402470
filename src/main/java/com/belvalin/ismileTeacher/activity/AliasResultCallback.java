/*
 * Receives the JPush result of the alias set after a successful bind-login; its body takes no
 * action on it.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasResultCallback implements TagAliasCallback {

    final BindLoginCallback owner;

    AliasResultCallback(BindLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {

    }
}
