/*
 * Receives the knowledge point response and writes the outcome into KnowledgeActivity. On success
 * the raw text is stored in pointsTaskResult and, for a reply whose code is 200 and that carries a
 * result array, the parsed KnowledgePoint objects replace the contents of knowledgePoints. Both
 * error callbacks store an empty string in pointsTaskResult and leave the list alone.
 */
package com.belvalin.ismileTeacher.activity.study;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.JsonResponse;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.ismileTeacher.model.KnowledgePoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KnowledgePointResultCallback implements RequestCallback {
    final KnowledgeActivity.KnowledgePointsLoadTask owner;

    KnowledgePointResultCallback(KnowledgeActivity.KnowledgePointsLoadTask writer) {
        this.owner = writer;
    }

    @Override
    public void onSuccess(String result) {
        // Stored before any parsing, so the raw text is kept even when the body turns out not to
        // be valid JSON.
        owner.knowledgeActivity.pointsTaskResult = result;
        JSONObject rawResult = null;
        try {
            rawResult = new JSONObject(result);
            JSONArray rawResultArray = rawResult.optJSONArray("result");
            // The list is replaced only when code equals the string 200 and a result array exists;
            // any other reply keeps the previous points.
            if (StringHelper.isEqual(rawResult.getString("code"), "200")) {
                if (rawResultArray != null) {
                    owner.knowledgeActivity.knowledgePoints.clear();
                    owner.knowledgeActivity.knowledgePoints.addAll(JsonResponse.parseList(KnowledgePoint.class, rawResultArray.toString()));
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON, or one with no code key, ends up here and the points list
            // is not cleared.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(NetworkException exception) {
        owner.knowledgeActivity.pointsTaskResult = "";
    }

    @Override
    public void onFailure(String msg) {
        owner.knowledgeActivity.pointsTaskResult = "";
    }
}
