/*
 * Holds a course id and course name for a course list, both as plain Strings; the setters take
 * camel-case parameters and write the upper-case fields directly.
 */
package com.belvalin.foundation_util.model.result;

/**
 * 知识点列表课程
 *
 */
public class SimpleCourseResult {

    // 课程ID
    private String COURSE_ID;

    // 课程名称
    private String COURSE_NAME;

    public String getCOURSE_ID() {
        return COURSE_ID;
    }

    public void setCOURSE_ID(String courseId) {
        COURSE_ID = courseId;
    }

    public String getCOURSE_NAME() {
        return COURSE_NAME;
    }

    public void setCOURSE_NAME(String courseName) {
        COURSE_NAME = courseName;
    }

}
