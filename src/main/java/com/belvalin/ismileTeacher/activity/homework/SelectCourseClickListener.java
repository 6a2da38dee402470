/*
 * Selects a course on the selection screen and keeps a single highlighted row. It restyles the
 * previous row, records the new row and course id, and clears the chosen class ids. It then shows
 * the course's classes from the selectedClasses cache, or starts a KnowledgeLoadTask with the
 * course id to fetch them.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_ui.homework.HomeworkSelectClassItem;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;
import com.belvalin.ismileTeacher.R;

class SelectCourseClickListener implements View.OnClickListener {

    final HomeworkSelectActivity.CourseAdapter owner;
    final HomeworkSelectClassItem itemView;
    final SimpleCourseResult course;

    SelectCourseClickListener(HomeworkSelectActivity.CourseAdapter owner, HomeworkSelectClassItem itemView, SimpleCourseResult course) {
        this.owner = owner;
        this.itemView = itemView;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        // This is the first course tapped on this screen, so there is no previous row to restyle.
        if(owner.activity.selectedItem == null) {
            owner.activity.selectedItem = itemView;
            owner.activity.selectedCourseId = course.getCOURSE_ID();
            owner.activity.selectedItem.getClassText().setTextColor(
                    owner.activity.getResources()
                            .getColor(R.color.white));
            owner.activity.selectedItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
            // The chosen class ids belonged to the previous course, so they are cleared before
            // this course's classes are shown.
            owner.activity.selectedClassIds.clear();
            // The cache is looked up by course id. For example, going back to a course that was
            // opened earlier redraws its classes at once without a new request.
            SimpleKnowlAddClassesResult result = owner.activity.selectedClasses.get(owner.activity.selectedCourseId);
            if (result == null) {
                owner.activity.new KnowledgeLoadTask().execute(owner.activity.selectedCourseId);
            } else {
                owner.activity.showClasses(result.getClassArr());
            }
        }
        else if (!StringHelper.isEqual(owner.activity.selectedCourseId, course.getCOURSE_ID())) {
            // Switching to a different course: the old row goes back to black text on the plain
            // background before the new row takes over. Tapping the current course again matches
            // neither branch and changes nothing.
            owner.activity.selectedItem.getClassText().setTextColor(
                    owner.activity.getResources()
                            .getColor(R.color.black));
            owner.activity.selectedItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_141);
            owner.activity.selectedItem = itemView;
            owner.activity.selectedCourseId = course.getCOURSE_ID();
            owner.activity.selectedItem.getClassText().setTextColor(
                    owner.activity.getResources()
                            .getColor(R.color.white));
            owner.activity.selectedItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
            owner.activity.selectedClassIds.clear();
            SimpleKnowlAddClassesResult result = owner.activity.selectedClasses.get(owner.activity.selectedCourseId);
            // On a miss, a new task is started with the course id; on a hit, the cached class
            // array is shown directly.
            if (result == null) {
                owner.activity.new KnowledgeLoadTask().execute(owner.activity.selectedCourseId);
            } else {
                owner.activity.showClasses(result.getClassArr());
            }
        }
    }
}
