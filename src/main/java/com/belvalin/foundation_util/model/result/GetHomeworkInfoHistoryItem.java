/*
 * Describes one earlier homework record in a parent's homework detail view: course, description,
 * review state, score and attached resources. It is a Serializable bean whose fields are read and
 * written only through matching accessors, with no checks or conversions, and instances sit in the
 * history list of GetHomeworkInfoResult.
 */
package com.belvalin.foundation_util.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * 家长查看作业详情返回结果
 *
 */
public class GetHomeworkInfoHistoryItem implements Serializable {

    /**
     * Fixed serial version id so serialized instances stay readable after compatible edits;
     * changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 268104594798465566L;

    // 课程名称
    private String courseName;

    //已批阅否
    private String hadContent;

    // 作业说明
    private String content;

    // 作业发布时间
    private String cdate;

    // 作业发布时间
    private long p_cdate;

    // 教师已经实施
    private String access;

    // 学生成绩
    private String score;

    // 作业附件
    private List<GetStudentHomeworkInfoItem> resources;

    public String getHadContent() {
        return hadContent;
    }

    public void setHadContent(String hadContent) {
        this.hadContent = hadContent;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    /**
     * The publish time is kept twice, as text in cdate and as a long in p_cdate; each setter
     * updates only its own field, so a caller must set both to keep them in agreement.
     */
    public long getP_cdate() {
        return p_cdate;
    }

    public void setP_cdate(long p_cdate) {
        this.p_cdate = p_cdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<GetStudentHomeworkInfoItem> getResources() {
        return resources;
    }

    public void setResources(List<GetStudentHomeworkInfoItem> resources) {
        this.resources = resources;
    }
}
