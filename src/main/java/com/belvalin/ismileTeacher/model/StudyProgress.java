/*
 * Course progress result that pairs a raw completion state with the list of students.
 */
package com.belvalin.ismileTeacher.model;

import java.util.List;

public class StudyProgress {

    private String state;// 课程完成状态
    private List<Student> user;// 学生

    public String getState() {
        // Only the exact string "100" maps to 已完成. Null, "99" and "100.0" all map to 未完成.
        return "100".equals(state) ? "已完成" : "未完成";
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<Student> getUser() {
        return user;
    }

    public void setUser(List<Student> user) {
        this.user = user;
    }
}
