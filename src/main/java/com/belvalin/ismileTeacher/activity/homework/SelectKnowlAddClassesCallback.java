/*
 * Handles the classes-and-knowledge response for the selection screen. It decodes the response,
 * caches it in selectedClasses under ids[0], and posts ApplyClassesRunnable to the handler so the
 * class list is drawn.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;

/*
* 知识点查询
* */
class SelectKnowlAddClassesCallback implements RequestCallback {

    final HomeworkSelectActivity.KnowledgeLoadTask activity;
    /**
     * The task's arguments. ids[0] is the cache key, so at least one element is required.
     */
    final String[] ids;

    SelectKnowlAddClassesCallback(HomeworkSelectActivity.KnowledgeLoadTask activity, String[] ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void onSuccess(String response) {
        PacketJson packetJson = new PacketJson(response);
        if (StringHelper.isEqual(packetJson.getCode(), "200")) {
            SimpleKnowlAddClassesResult result = activity.activity.gson.fromJson(packetJson.getResult(), SimpleKnowlAddClassesResult.class);
            // Caching before posting lets SelectCourseClickListener redraw this course later
            // without a request, provided ids[0] equals the course id it looks up.
            activity.activity.selectedClasses.put(ids[0], result);
            activity.activity.handler.post(new ApplyClassesRunnable(this, result));
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onResponse(NetworkException ex) {

    }
}
