/*
 * Opens HomeworkDetailActivity for the student homework row this listener was built with, copying
 * the row's class name, homework id, id, student name and avatar path into the intent.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkItemClickListener implements View.OnClickListener {
    final HomeworkListActivity.HomeworkListAdapter adapter;
    final GetStudentHomeworkResult.GetStudentHomeworkItem item;

    HomeworkItemClickListener(HomeworkListActivity.HomeworkListAdapter adapter, GetStudentHomeworkResult.GetStudentHomeworkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.listActivity.context, HomeworkDetailActivity.class);
        intent.putExtra("classes_name", item.getClassName());
        // Detail type 1 is the only extra that differs from HomeworkItemReviewClickListener, which
        // sends 0; HomeworkItemSecondClickListener also sends 1.
        intent.putExtra("home_detail_type", 1);
        intent.putExtra("homeworkId", this.item.getHomeworkId());
        intent.putExtra("id", this.item.getId());
        intent.putExtra("homeworkStudentName", this.item.getName());//学生名字
        intent.putExtra("homeworkStudentImgPath", this.item.getImg());//学生头像
        adapter.listActivity.startActivity(intent);
    }
}
