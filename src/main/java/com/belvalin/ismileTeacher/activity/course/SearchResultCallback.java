package com.belvalin.ismileTeacher.activity.course;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * Stores the course search reply text on the activity.
 */
class SearchResultCallback implements RequestCallback {
    final CourseSearchActivity activity;

    SearchResultCallback(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.searchResult = result;
    }

    @Override
    public void onResponse(NetworkException result) {
        // On error or failure an empty string is stored, which marks the search as having no data.
        activity.searchResult = "";
    }

    @Override
    public void onFailure(String result) {
        activity.searchResult = "";
    }
}
