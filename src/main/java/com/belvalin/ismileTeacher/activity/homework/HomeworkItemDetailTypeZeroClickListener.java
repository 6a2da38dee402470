/*
 * Opens the homework detail activity for a list item in the sub fragment, passing the class name,
 * homeworkId, id, student name and image path as extras.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkItemDetailTypeZeroClickListener implements View.OnClickListener {
    final HomeworkSubFragment.HomeworkListAdapter adapter;
    final GetStudentHomeworkResult.GetStudentHomeworkItem item;

    HomeworkItemDetailTypeZeroClickListener(HomeworkSubFragment.HomeworkListAdapter adapter, GetStudentHomeworkResult.GetStudentHomeworkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.context, HomeworkDetailActivity.class);
        intent.putExtra("classes_name", item.getClassName());
        // Sends 0 where the other two list listeners send 1; every other extra is identical.
        intent.putExtra("home_detail_type", 0);
        intent.putExtra("homeworkId", item.getHomeworkId());
        intent.putExtra("id", item.getId());
        intent.putExtra("homeworkStudentName", item.getName());
        intent.putExtra("homeworkStudentImgPath", item.getImg());
        adapter.fragment.startActivity(intent);
    }
}
