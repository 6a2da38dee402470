/*
 * Callback for one image upload that records the result and releases ActionService's upload loop.
 * On a non-empty reply, it reads the uploaded key and adds a ResourceRequest whose image path
 * joins a fixed base with that key. Every outcome then clears uploading so the next image can
 * start.
 */
package com.belvalin.ismileTeacher.service;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.ResourceRequest;
import com.belvalin.foundation_util.model.result.UploadFileResult;
import com.belvalin.foundation_util.app.RequestCallback;

import java.io.File;

class UploadResultCallback implements RequestCallback {
    private final ActionService service;

    UploadResultCallback(ActionService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(String result) {
        if (StringHelper.isNotEmpty(result)) {
            UploadFileResult tmp = service.gson.fromJson(result, UploadFileResult.class);
            ResourceRequest req = new ResourceRequest();
            req.setImagePath("http://uploads.example" + File.separator + tmp.getKey());
            service.resources.add(req);
        }
        // Cleared last, so the resource is already added before the waiting loop resumes and may
        // publish.
        service.uploading = false;
    }

    @Override
    public void onResponse(NetworkException e) {
        service.uploading = false;
    }

    @Override
    public void onFailure(String httpStatusMessage) {
        service.uploading = false;
    }
}
