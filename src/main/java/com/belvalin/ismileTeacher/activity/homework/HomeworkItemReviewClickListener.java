/*
 * Opens HomeworkDetailActivity for one student homework row with detail type 0, passing the same
 * class name, homework id, id, student name and avatar extras as the other row listeners.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkItemReviewClickListener implements View.OnClickListener {
    final HomeworkListActivity.HomeworkListAdapter adapter;
    final GetStudentHomeworkResult.GetStudentHomeworkItem item;

    HomeworkItemReviewClickListener(HomeworkListActivity.HomeworkListAdapter adapter, GetStudentHomeworkResult.GetStudentHomeworkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.listActivity.context, HomeworkDetailActivity.class);
        intent.putExtra("classes_name", item.getClassName());
        // This 0 is the only extra that sets this launch apart from the two row listeners that
        // send 1, so the detail screen can tell them apart only by this value.
        intent.putExtra("home_detail_type", 0);
        intent.putExtra("homeworkId", this.item.getHomeworkId());
        intent.putExtra("id", this.item.getId());
        intent.putExtra("homeworkStudentName", this.item.getName());//学生名字
        intent.putExtra("homeworkStudentImgPath", this.item.getImg());//学生头像
        adapter.listActivity.startActivity(intent);
    }
}
