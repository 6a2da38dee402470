/*
 * Writes the outcome of a CoursesFragment.LessonLoadTask request into the fragment's loadResult.
 * On success it stores the raw body, and on either error path it stores an empty string.
 */
package com.belvalin.ismileTeacher.activity.course;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;

class CourseTextCallback implements RequestCallback {
    final CoursesFragment.LessonLoadTask request;

    CourseTextCallback(CoursesFragment.LessonLoadTask request) {
        this.request = request;
    }

    @Override
    public void onSuccess(String result) {
        request.fragment.loadResult = result;
    }

    @Override
    public void onResponse(NetworkException result) {
        // Both error kinds store the same empty string, so readers of loadResult see them as the
        // same no-data case.
        request.fragment.loadResult = "";
    }

    @Override
    public void onFailure(String result) {
        request.fragment.loadResult = "";
    }
}
