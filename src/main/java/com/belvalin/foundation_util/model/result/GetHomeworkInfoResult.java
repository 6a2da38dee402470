/*
 * Carries a parent's view of one homework: the current course, description, publish and submit
 * times, attachments, and a history list of GetHomeworkInfoHistoryItem records. All fields go
 * through plain accessors with no validation.
 */
package com.belvalin.foundation_util.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * 家长查看作业详情返回结果
 *
 */
public class GetHomeworkInfoResult implements Serializable {

    /**
     * Fixed serial version id for Java serialization; keep it unchanged while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 7593577962617638611L;

    // 当前课程名称
    private String courseName;

    // 当前作业说明
    private String content;

    // 当前作业布置时间
    private long p_cdate;

    // 提交时间
    private String finshdate;

    // 提交时间
    private long p_finshdate;

    // 当前作业附件
    private List<GetStudentHomeworkInfoItem> resources;

    // 作业详情列表
    private List<GetHomeworkInfoHistoryItem> history;


    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getP_cdate() {
        return p_cdate;
    }

    public void setP_cdate(long p_cdate) {
        this.p_cdate = p_cdate;
    }

    public String getFinshdate() {
        return finshdate;
    }

    public void setFinshdate(String finshdate) {
        this.finshdate = finshdate;
    }

    /**
     * The submit time is kept both as text in finshdate and as a long in p_finshdate; each setter
     * updates only its own field.
     */
    public long getP_finshdate() {
        return p_finshdate;
    }

    public void setP_finshdate(long p_finshdate) {
        this.p_finshdate = p_finshdate;
    }

    public List<GetStudentHomeworkInfoItem> getResources() {
        return resources;
    }

    public void setResources(List<GetStudentHomeworkInfoItem> resources) {
        this.resources = resources;
    }

    /**
     * Both list fields default to null rather than an empty list, so readers must check before
     * iterating.
     */
    public List<GetHomeworkInfoHistoryItem> getHistory() {
        return history;
    }

    public void setHistory(List<GetHomeworkInfoHistoryItem> history) {
        this.history = history;
    }
}
