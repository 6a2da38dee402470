/*
 * Plain data holder for one reply: the student's name, picture, reply content and reply time. All
 * four fields are strings with plain getters and setters and no defaults, so an unset field reads
 * back as null.
 */
package com.belvalin.ismileTeacher.model;

public class HelpReply {
    private String childrenName; // 学生姓名
    private String childrenPic; // 学生头像
    private String childrenContent; // 回复内容
    /**
     * The reply time is kept as the raw string, and nothing here parses or formats it.
     */
    private String childrenCdate; // 回复时间

    public String getChildrenName() {
        return childrenName;
    }

    public void setChildrenName(String childrenName) {
        this.childrenName = childrenName;
    }

    public String getChildrenPic() {
        return childrenPic;
    }

    public void setChildrenPic(String childrenPic) {
        this.childrenPic = childrenPic;
    }

    public String getChildrenContent() {
        return childrenContent;
    }

    public void setChildrenContent(String childrenContent) {
        this.childrenContent = childrenContent;
    }

    public String getChildrenCdate() {
        return childrenCdate;
    }

    public void setChildrenCdate(String childrenCdate) {
        this.childrenCdate = childrenCdate;
    }
}
