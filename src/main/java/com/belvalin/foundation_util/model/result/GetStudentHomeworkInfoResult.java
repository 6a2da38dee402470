/*
 * Describes one student's submitted homework: submit time, completion and implementation status,
 * remark, score, the homework's id and text, and two attachment lists, one for the homework and
 * one for the student's version. It is a Serializable bean of plain accessors with no checks, and
 * its list fields start null.
 */
package com.belvalin.foundation_util.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * 获取学生上传作业信息结果
 *
 */
public class GetStudentHomeworkInfoResult implements Serializable {

    /**
     * Fixed serial version id; changing it stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = 1940345320361863867L;

    //作业提交时间
    private long cdate;

    //作业完成情况
    private String hadAccess;

    //作业实施情况
    private String access;

    //作业评语
    private String content;

    //作业成绩
    private String score;

    //作业主键
    private String homeworkId;

    //作业说明内容
    private String homeworkContent;

    //作业附件列表
    private List<GetStudentHomeworkInfoItem> resourceArray;

    //学生版本作业附件列表
    private List<GetStudentHomeworkInfoItem> stuResourceArray;

    private String student;

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getHomeworkContent() {
        return homeworkContent;
    }

    public void setHomeworkContent(String homeworkContent) {
        this.homeworkContent = homeworkContent;
    }

    /**
     * The submit time here is held only as a long, so an instance built without setCdate reads 0.
     */
    public long getCdate() {
        return cdate;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    /**
     * resourceArray and stuResourceArray are separate lists; setting one leaves the other
     * untouched, so callers fill each on its own.
     */
    public List<GetStudentHomeworkInfoItem> getResourceArray() {
        return resourceArray;
    }

    public void setResourceArray(List<GetStudentHomeworkInfoItem> resourceArray) {
        this.resourceArray = resourceArray;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHadAccess() {
        return hadAccess;
    }

    public void setHadAccess(String hadAccess) {
        this.hadAccess = hadAccess;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<GetStudentHomeworkInfoItem> getStuResourceArray() {
        return stuResourceArray;
    }

    public void setStuResourceArray(List<GetStudentHomeworkInfoItem> stuResourceArray) {
        this.stuResourceArray = stuResourceArray;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }
}
