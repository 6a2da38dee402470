/*
 * Parses the settings reply as JSON and copies two fields only when code is "200" and a result
 * object exists. In that case is_can_look goes into visibleOthers and is_can_be_looked into
 * filterOthers.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CircleRightSetLoadCallback implements RequestCallback {
    final CircleRightSetActivity.LoadSettingsTask owner;

    CircleRightSetLoadCallback(CircleRightSetActivity.LoadSettingsTask this$1) {this.owner = this$1;}

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString gives an empty string for a missing key, so a reply without code changes
            // nothing.
            String code = jsonObject.optString("code");
            if (StringHelper.isEqual(code, "200")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                // Without a result object, both settings keep the values they already had.
                if(resultObject != null) {
                    owner.activity.visibleOthers = resultObject.optString("is_can_look");
                    owner.activity.filterOthers = resultObject.optString("is_can_be_looked");
                }
            }
        } catch (JSONException e) {
            // A body that isn't valid JSON only prints the stack trace and leaves both fields
            // unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Network errors and failures do nothing here either, so the settings shown before the request
     * stay in place.
     */
    @Override
    public void onResponse(NetworkException error) {

    }

    @Override
    public void onFailure(String error) {

    }
};
