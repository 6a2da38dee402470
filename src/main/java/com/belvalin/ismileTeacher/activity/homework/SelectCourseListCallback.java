/*
 * Receives the course list for the selection screen and decodes it with Gson into
 * SimpleCourseResult objects. It posts ApplyCoursesRunnable to the activity's handler so the list
 * is shown on that handler's thread.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;

import java.util.List;

class SelectCourseListCallback implements RequestCallback {

    final HomeworkSelectActivity.ClassLoadTask activity;

    SelectCourseListCallback(HomeworkSelectActivity.ClassLoadTask activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        PacketJson packetJson = new PacketJson(response);
        // Only code "200" decodes and posts. Other codes and both failure callbacks leave the
        // screen as it is.
        if (StringHelper.isEqual(packetJson.getCode(), "200")) {
            // Unlike the publish screen's callback, the list is handed straight to the runnable
            // rather than stored on the activity.
            final List<SimpleCourseResult> courses = (List<SimpleCourseResult>) activity.activity.gson.fromJson(packetJson.getResult(), new SelectCourseListTypeToken(this).getType());
            activity.activity.handler.post(new ApplyCoursesRunnable(this, courses));
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onResponse(NetworkException ex) {

    }
}
