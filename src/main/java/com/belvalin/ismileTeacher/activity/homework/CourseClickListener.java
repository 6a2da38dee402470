/*
 * Handles a tap on a course in the publish screen's course list. Choosing a different course makes
 * it the only entry in selectedCourses, wipes the class and knowledge choices tied to the old
 * course, and redraws both lists empty.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;

class CourseClickListener implements View.OnClickListener {

    final HomeworkPublishActivity.CourseAdapter owner;
    final SimpleCourseResult course;

    CourseClickListener(HomeworkPublishActivity.CourseAdapter owner, SimpleCourseResult course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        // Tapping the course that is already selected does nothing, so its existing class and
        // knowledge picks survive.
        if(!StringHelper.isEqual(owner.activity.courseId, course.getCOURSE_ID())) {
            owner.activity.courseId = course.getCOURSE_ID();
            owner.activity.selectedCourses.clear();
            owner.activity.selectedCourses.add(course);
            owner.notifyDataSetChanged();
            //选择的科目重新选择清空班级
            owner.activity.classList.clear();
            owner.activity.selectedClassIds.clear();
            owner.activity.knowClasses.clear();
            //选择的班级清空展示
            owner.activity.updateClassList(owner.activity.classList);
            owner.activity.updateKnowledgeList(owner.activity.knowClasses);
        }
    }
}
