/*
 * Checks the announcement form, then starts sending it through
 * CreateAnnounceActivity.sendAnnounce.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

class SendAnnounceListener implements View.OnClickListener {

    final CreateAnnounceActivity activity;

    SendAnnounceListener(CreateAnnounceActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        // The checks run in this order: title, content, then recipients. Only the first one that
        // fails is reported, as a toast, and nothing is sent.
        final String content = activity.getTrimmedText(activity.contentEdit);
        final String title = activity.getTrimmedText(activity.themeEdit);

        if (StringHelper.isEmpty(title)) {
            Toast.makeText(activity.context, "主题内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringHelper.isEmpty(content)) {
            Toast.makeText(activity.context, "通知内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (activity.requests.size() == 0) {
            Toast.makeText(activity.context, "请选择要发送通知的班级或学生", Toast.LENGTH_SHORT).show();
        } else {
            // The selected recipients are turned into JSON with the activity's Gson and passed on
            // with the parents and students flags.
            final String recipientsJson = activity.gson.toJson(activity.requests);
            activity.sendAnnounce(title, content, activity.typeParents, activity.typeStudents, recipientsJson);
        }
    }
}
