/*
 * A read-only note entry holding a course id and a course string.
 */
package com.belvalin.ismileTeacher.model;

public class Note {

    private String courseId;
    private String course;

    public String getCourseId() {
        return courseId;
    }

    public String getCourse() {
        return course;
    }
}
