/*
 * Pairs a class id with its StudentItem members.
 */
package com.belvalin.foundation_util.model;

import java.util.ArrayList;
import java.util.List;

public class ClassAndStudentRequest {

    private String classid;
    private List<StudentItem> memberlst;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    /**
     * Never returns null. When unset, it creates and keeps an empty ArrayList, so items added to
     * the returned list stay in this request.
     */
    public List<StudentItem> getMemberlst() {
        if (memberlst == null) {
            memberlst = new ArrayList<>();
        }
        return memberlst;
    }

    public void setMemberlst(List<StudentItem> memberlst) {
        this.memberlst = memberlst;
    }
}
