/*
 * Receives the student list response for one knowledge point and rebuilds KnowledgeActivity's
 * student state from it. The raw text goes to studentsTaskResult, all four student collections are
 * emptied, and only students is refilled from the result array using the activity's gson;
 * finishedStudents, unfinishedStudents and groupedStudents are left empty by this callback. Both
 * error callbacks store an empty string and touch no lists.
 */
package com.belvalin.ismileTeacher.activity.study;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.ismileTeacher.model.Student;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KnowledgeResultCallback implements RequestCallback {
    final KnowledgeActivity.StudentsLoadTask owner;

    KnowledgeResultCallback(KnowledgeActivity.StudentsLoadTask writer) {
        this.owner = writer;
    }

    @Override
    public void onSuccess(String result) {
        owner.knowledgeActivity.studentsTaskResult = result;

        // Clearing comes before any check, so a non-200 or malformed reply leaves the activity
        // with no students rather than the previous point's list.
        owner.knowledgeActivity.finishedStudents.clear();
        owner.knowledgeActivity.unfinishedStudents.clear();
        owner.knowledgeActivity.students.clear();
        owner.knowledgeActivity.groupedStudents.clear();

        try {
            PacketJson jsonResponse = new PacketJson(result);
            if (StringHelper.isEqual(jsonResponse.getCode(), "200")) {
                // Two checks guard the parse: PacketJson's code must equal 200 and its result must
                // be non-empty; the body is then read again with org.json to pull out the result
                // array.
                if (StringHelper.isNotEmpty(jsonResponse.getResult())) {
                    JSONObject rawResult = new JSONObject(result);
                    JSONArray rawResultArray = rawResult.optJSONArray("result");
                    if (rawResultArray != null) {
                        // An anonymous TypeToken subclass keeps the generic List<Student> type so
                        // gson builds Student objects instead of plain maps.
                        Type studentListType = new com.google.gson.reflect.TypeToken<List<Student>>() {
                        }.getType();
                        List<Student> data = owner.knowledgeActivity.gson.fromJson(rawResultArray.toString(), studentListType);
                        owner.knowledgeActivity.students.addAll(data);

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(NetworkException exception) {
        owner.knowledgeActivity.studentsTaskResult = "";
    }

    @Override
    public void onFailure(String msg) {
        owner.knowledgeActivity.studentsTaskResult = "";
    }
}
