/*
 * One class as a serializable row of id, class name, course name and member count. The count is an
 * int, so it reads 0 until filled in.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;

public class ClassArray implements Serializable {

    private String class_id;
    private String class_name;
    private String course_name;
    private int member_num;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getMember_num() {
        return member_num;
    }
}
