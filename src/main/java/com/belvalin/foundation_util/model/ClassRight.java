package com.belvalin.foundation_util.model;

/**
 * classState is kept on the client: "0" unselected, "1" selected; it starts as "0" as long as
 * the reply does not carry it.
 */
public class ClassRight {

    private String class_id;
    private String class_name;
    private String course_name;
    private String classState = "0";

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getClassState() {
        return classState;
    }

    public void setClassState(String classState) {
        this.classState = classState;
    }
}
