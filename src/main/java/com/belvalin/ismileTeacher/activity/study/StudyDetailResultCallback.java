/*
 * Stores the study detail response on StudyDetailActivity: the body text on success, or an empty
 * string when either the network exception callback or the failure callback fires, so an empty
 * studyResult marks a failed request.
 */
package com.belvalin.ismileTeacher.activity.study;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;

class StudyDetailResultCallback implements RequestCallback {
    final StudyDetailActivity.StudyDetailLoadTask owner;

    StudyDetailResultCallback(StudyDetailActivity.StudyDetailLoadTask writer) {
        this.owner = writer;
    }

    @Override
    public void onSuccess(String result) {
        owner.studyDetailActivity.studyResult = result;
    }

    @Override
    public void onResponse(NetworkException exception) {
        owner.studyDetailActivity.studyResult = "";
    }

    @Override
    public void onFailure(String msg) {
        owner.studyDetailActivity.studyResult = "";
    }
}
