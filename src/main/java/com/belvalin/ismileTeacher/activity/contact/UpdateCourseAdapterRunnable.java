/*
 * Runs on the UI thread to hand the activity's freshly parsed courses list to courseAdapter.
 */
package com.belvalin.ismileTeacher.activity.contact;

class UpdateCourseAdapterRunnable implements Runnable {
    final CourseListCallback owner;

    @Override
    public void run() {
        owner.owner.activity.courseAdapter.setAdapterDatas(owner.owner.activity.courses);
    }

    UpdateCourseAdapterRunnable(CourseListCallback owner) {
        this.owner = owner;
    }
}
