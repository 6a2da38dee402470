/*
 * Holds the bound-student list; the constructor starts it as an empty ArrayList, so reads and
 * appends work on a fresh instance, and setStudent_array replaces it with the caller's own list
 * reference.
 */
package com.belvalin.foundation_util.model.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定学生列表 "成员列表"
 * 
 */
public class BindingStudentItemResult {
    private List<BindingItem> student_array;

    public BindingStudentItemResult() {
        student_array = new ArrayList<BindingItem>();
    }

    public List<BindingItem> getStudent_array() {
        return student_array;
    }

    public void setStudent_array(List<BindingItem> student_array) {
        this.student_array = student_array;
    }
}
