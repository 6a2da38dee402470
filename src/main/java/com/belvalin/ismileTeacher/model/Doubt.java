/*
 * A doubt group as read from data: its type and the list of student entries under it.
 */
package com.belvalin.ismileTeacher.model;

import java.util.List;

public class Doubt {

    private String type;
    private List<StudentDoubt> user;

    public String getType() {
        return type;
    }

    public List<StudentDoubt> getUser() {
        return user;
    }
}
