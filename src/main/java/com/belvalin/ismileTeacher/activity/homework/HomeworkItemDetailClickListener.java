/*
 * Opens the homework detail activity for a list item in the sub fragment, passing the class name,
 * homeworkId, id, student name and image path as extras. It builds exactly the same intent as
 * HomeworkItemDetailTypeOneClickListener.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkItemDetailClickListener implements View.OnClickListener {
    final HomeworkSubFragment.HomeworkListAdapter adapter;
    final GetStudentHomeworkResult.GetStudentHomeworkItem item;

    HomeworkItemDetailClickListener(HomeworkSubFragment.HomeworkListAdapter adapter, GetStudentHomeworkResult.GetStudentHomeworkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.context, HomeworkDetailActivity.class);
        intent.putExtra("classes_name", item.getClassName());
        // The detail type is fixed at 1 here rather than taken from the item.
        intent.putExtra("home_detail_type", 1);
        intent.putExtra("homeworkId", item.getHomeworkId());
        intent.putExtra("id", item.getId());
        intent.putExtra("homeworkStudentName", item.getName());
        intent.putExtra("homeworkStudentImgPath", item.getImg());
        adapter.fragment.startActivity(intent);
    }
}
