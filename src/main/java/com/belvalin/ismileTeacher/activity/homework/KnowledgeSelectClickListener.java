/*
 * Opens the knowledge-point picker for the chosen course. With no course chosen, it asks for one.
 * With cached course detail, it launches KnowlSelectActivity under request code 12, passing the
 * cached result and the current selection. An empty knowledge list gives a toast instead, and
 * nothing cached starts KnowlAddTask.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;

import java.io.Serializable;

class KnowledgeSelectClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  KnowledgeSelectClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (StringHelper.isNotEmpty(activity.courseId)) {
      // knowlAddResults caches course detail by course id, and a null entry means that course has
      // not been loaded yet.
      SimpleKnowlAddClassesResult result = activity.knowlAddResults.get(activity.courseId);
      if (result != null) {
        if (result.getKnowlArr() != null && result.getKnowlArr().size() > 0) {
          Intent intent = new Intent(activity.context, KnowlSelectActivity.class);
          intent.putExtra("knowl_add_classes_item", result);
          // knowClasses is cast to Serializable, so its type must stay serializable.
          intent.putExtra("knowl_add_classes_select", (Serializable) activity.knowClasses);
          activity.startActivityForResult(intent, 12);
        } else {
          Toast.makeText(activity.context, "该课程下无知识点", Toast.LENGTH_SHORT).show();
        }
      } else {
        // Cache miss: loads course detail with 2; its callback opens the picker.
        activity.new KnowlAddTask(2).execute(activity.courseId);
      }
    } else {
      Toast.makeText(activity.context, "请先选择课程", Toast.LENGTH_SHORT).show();
    }
  }
}
