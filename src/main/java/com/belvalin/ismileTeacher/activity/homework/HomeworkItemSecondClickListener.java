/*
 * Opens HomeworkDetailActivity for one student homework row, building the same intent as
 * HomeworkItemClickListener, detail type 1 included, so the two behave the same as click handlers.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkItemSecondClickListener implements View.OnClickListener {
    final HomeworkListActivity.HomeworkListAdapter adapter;
    final GetStudentHomeworkResult.GetStudentHomeworkItem item;

    HomeworkItemSecondClickListener(HomeworkListActivity.HomeworkListAdapter adapter, GetStudentHomeworkResult.GetStudentHomeworkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.listActivity.context, HomeworkDetailActivity.class);
        intent.putExtra("classes_name", item.getClassName());
        // Type 1 matches HomeworkItemClickListener, while HomeworkItemReviewClickListener sends 0,
        // so keep the two type-1 listeners in step when changing either.
        intent.putExtra("home_detail_type", 1);
        intent.putExtra("homeworkId", this.item.getHomeworkId());
        intent.putExtra("id", this.item.getId());
        intent.putExtra("homeworkStudentName", this.item.getName());//学生名字
        intent.putExtra("homeworkStudentImgPath", this.item.getImg());//学生头像
        adapter.listActivity.startActivity(intent);
    }
}
