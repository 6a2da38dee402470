/*
 * Serializable model of one student's progress in a course. It holds identity fields, study-time
 * strings, level counts and a list of per-knowledge-point Study entries. The progress getters fill
 * in defaults so they never return null: finish reads as "-1", the two level counts as "0", and
 * both study times as an empty string. The identity getters and knowlArr have no default and may
 * return null.
 */
package com.belvalin.ismileTeacher.model;

import com.belvalin.foundation_util.helpers.StringHelper;

import java.io.Serializable;
import java.util.List;

public class Student implements Serializable {

    private String finish;// 完成状态
    private String knowlCount;// 当前完成层级
    private String knowlCountTotal;// 总层级数量
    private String studentAccountId; // 用户ID
    private String studentAccountName;// 用户名
    private String studentTrueName;// 用户真实姓名
    private String studentNickName;// 用户昵称
    private String studentGender;// 性别
    private String studentUserPic; // 用户头像
    private String courseTotalStudyTime;// 课程总共学习时间
    private String courseLastStudyTime; // 课程最后学习时间
    private List<Study> knowlArr;

    public String getFinish() {
        // Only null is replaced with "-1". An empty string passes through unchanged, unlike the
        // level-count getters, which also replace empty values.
        return finish == null ? "-1" : finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getKnowlCount() {
        // StringHelper.isNotEmpty decides the result, so null and empty both read as "0". With
        // knowlCountTotal handled the same way, an unset pair shows as 0 and 0 rather than blanks.
        return StringHelper.isNotEmpty(knowlCount) ? knowlCount : "0";
    }

    public void setKnowlCount(String knowlCount) {
        this.knowlCount = knowlCount;
    }

    public String getKnowlCountTotal() {
        return StringHelper.isNotEmpty(knowlCountTotal) ? knowlCountTotal : "0";
    }

    public void setKnowlCountTotal(String knowlCountTotal) {
        this.knowlCountTotal = knowlCountTotal;
    }

    public String getStudentAccountId() {
        return studentAccountId;
    }

    public void setStudentAccountId(String studentAccountId) {
        this.studentAccountId = studentAccountId;
    }

    public String getStudentAccountName() {
        return studentAccountName;
    }

    public void setStudentAccountName(String studentAccountName) {
        this.studentAccountName = studentAccountName;
    }

    public String getStudentTrueName() {
        return studentTrueName;
    }

    public void setStudentTrueName(String studentTrueName) {
        this.studentTrueName = studentTrueName;
    }

    public String getStudentNickName() {
        return studentNickName;
    }

    public void setStudentNickName(String studentNickName) {
        this.studentNickName = studentNickName;
    }

    public String getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(String studentGender) {
        this.studentGender = studentGender;
    }

    public String getStudentUserPic() {
        return studentUserPic;
    }

    public void setStudentUserPic(String studentUserPic) {
        this.studentUserPic = studentUserPic;
    }

    public String getCourseLastStudyTime() {
        // Only null becomes an empty string, so callers can show or join the value without a null
        // check.
        return courseLastStudyTime == null ? "" : courseLastStudyTime;
    }

    public void setCourseLastStudyTime(String courseLastStudyTime) {
        this.courseLastStudyTime = courseLastStudyTime;
    }

    public String getCourseTotalStudyTime() {
        return courseTotalStudyTime == null ? "" : courseTotalStudyTime;
    }

    public void setCourseTotalStudyTime(String courseTotalStudyTime) {
        this.courseTotalStudyTime = courseTotalStudyTime;
    }

    /**
     * The stored reference is returned as is. It is null when the data had no knowledge-point
     * array.
     */
    public List<Study> getKnowlArr() {
        return knowlArr;
    }

    public void setKnowlArr(List<Study> knowlArr) {
        this.knowlArr = knowlArr;
    }
}
