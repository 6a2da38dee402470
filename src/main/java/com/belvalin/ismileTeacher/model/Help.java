/*
 * One help request with read-only fields: the question text, when it was asked, its course and
 * study node names, and the asking account's name and picture.
 */
package com.belvalin.ismileTeacher.model;

/**
 * One question a student asked for help with; cdate is in milliseconds.
 */
public class Help {

    private String content;
    private long cdate;
    private String courseName;
    private String studyNodeName;
    private String accountName;
    private String userPic;

    public String getContent() {
        return content;
    }

    public long getCdate() {
        return cdate;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getStudyNodeName() {
        return studyNodeName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getUserPic() {
        return userPic;
    }
}
