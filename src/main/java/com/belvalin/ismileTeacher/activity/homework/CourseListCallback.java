/*
 * Receives the course list response for the publish screen. It decodes the response with Gson into
 * activity.courses, then posts ShowCoursePopupRunnable to the UI handler to open the course popup.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;

import java.util.List;

/*** 科目加载 */
class CourseListCallback implements RequestCallback {

    final HomeworkPublishActivity.CourseLoadTask activity;

    CourseListCallback(HomeworkPublishActivity.CourseLoadTask activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        PacketJson packetJson = new PacketJson(response);
        // Courses are stored and shown only when the packet code is "200". Any other code, and
        // both failure callbacks, leave courses and the screen unchanged.
        if (StringHelper.isEqual(packetJson.getCode(), "200")) {
            activity.activity.courses = (List<SimpleCourseResult>) activity.activity.gson.fromJson(packetJson.getResult(), new CourseListTypeToken(this).getType());
            // Posting runs the popup on the handler's thread, and courses has already been
            // assigned by that point.
            activity.activity.uiHandler.post(new ShowCoursePopupRunnable(this));
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onResponse(NetworkException ex) {

    }
}
