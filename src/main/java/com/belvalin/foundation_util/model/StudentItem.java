/*
 * Holds one student id, which can be set but not read back here.
 */
package com.belvalin.foundation_util.model;

public class StudentItem {

    private String studentid;

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }
}
