/*
 * Receives the teacher's course list. On code 200 it parses the result into SimpleCourseResult
 * objects, stores them as the activity's courses and posts UpdateCourseAdapterRunnable so the
 * adapter gets the list on the UI thread. Any other code, and both failure callbacks, keep the
 * previous courses.
 */
package com.belvalin.ismileTeacher.activity.contact;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class CourseListCallback implements RequestCallback {
    final FilterContactActivity.LoadCoursesTask owner;

    @Override
    public void onSuccess(String result) {
        PacketJson pkt = new PacketJson(result);
        if (StringHelper.isEqual(pkt.getCode(), "200")) {
            owner.activity.courses = owner.activity.gson.fromJson(pkt.getResult(), new CourseResultListType(this).getType());
            owner.activity.runOnUiThread(new UpdateCourseAdapterRunnable(this));
        }
    }

    @Override
    public void onResponse(NetworkException e) {

    }

    @Override
    public void onFailure(String error) {

    }

    CourseListCallback(FilterContactActivity.LoadCoursesTask owner) {
        this.owner = owner;
    }
}
