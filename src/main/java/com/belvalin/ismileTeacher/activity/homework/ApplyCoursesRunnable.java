/*
 * SelectCourseListCallback posts this so the decoded course list reaches the selection activity's
 * showCourses on the handler's thread.
 */
package com.belvalin.ismileTeacher.activity.homework;

import java.util.List;

class ApplyCoursesRunnable implements Runnable {


    final SelectCourseListCallback parent;
    final List courses;

    ApplyCoursesRunnable(SelectCourseListCallback parent, List courses) {
        this.parent = parent;
        this.courses = courses;
    }

    @Override
    public void run() {
        parent.activity.activity.showCourses(courses);
    }
}
