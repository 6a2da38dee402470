/*
 * Receives the class-list reply, logs it and stores it in the activity's resultText. A network
 * exception or a failure stores an empty string instead.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.util.Log;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class ClassRightResultCallback implements RequestCallback {
    final ClassRightActivity.LoadClassesTask owner;

    ClassRightResultCallback(ClassRightActivity.LoadClassesTask this$1) {this.owner = this$1;}

    @Override
    public void onSuccess(String result) {
        // Every successful reply body is logged in full at error level.
        Log.e("result//////////", "result="+result);
        owner.activity.resultText = result;

    }

    @Override
    public void onResponse(NetworkException error) {
        // Empty text stands for either kind of failure.
        owner.activity.resultText = "";
    }

    @Override
    public void onFailure(String error) {
        owner.activity.resultText = "";
    }
}
