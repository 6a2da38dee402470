package com.belvalin.ismileTeacher.model;

import java.io.Serializable;

/**
 * A class the teacher teaches (one entry of result.classes); id is the class id. Serializable
 * because the notice screens receive the list as an Intent extra.
 */
public class Lesson implements Serializable {

    private String id;
    private String courseId;
    private String courseName;
    private String name;
    private String img;
    private String stuTotal;
    private String type;

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getStuTotal() {
        return stuTotal;
    }

    public String getType() {
        return type;
    }
}
