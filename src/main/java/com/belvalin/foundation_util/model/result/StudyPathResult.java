/*
 * Describes one study path for a knowledge point: path id, knowledge-point id, name, node count,
 * average pass time and study count, the student's completion state, type, student id and study
 * count. Most values are Strings even where they read as numbers or flags, so callers parse them;
 * the class itself has plain accessors and no checks.
 */
package com.belvalin.foundation_util.model.result;

/**
 * 知识点路径基本信息
 *
 */
public class StudyPathResult {

    // 路径 ID
    private String studyPathId;

    // 知识点 ID
    private String knowlId;

    // 路径 名称
    private String studyPathName;

    // 节点 数量
    private int studyNodeArray;

    // 平均 通过 时间
    private String avgPassTime;

    // 平均 学习 次数
    private String avgStudyAccess;

    // 是否 学习完成
    private String studentStudyPathStat;

    //型
    private String studyPathType;

    // 学生 ID
    private String studentId;

    //  学习 次数
    private String studyNumber;

    public String getStudyPathId() {
        return studyPathId;
    }

    public void setStudyPathId(String studyPathId) {
        this.studyPathId = studyPathId;
    }

    public String getStudentStudyPathStat() {
        return studentStudyPathStat;
    }

    /**
     * The completion state is a String, so a test for done must compare text against whatever
     * value the source uses; no constants are defined here.
     */
    public void setStudentStudyPathStat(String studentStudyPathStat) {
        this.studentStudyPathStat = studentStudyPathStat;
    }

    public String getStudyPathName() {
        return studyPathName;
    }

    public void setStudyPathName(String studyPathName) {
        this.studyPathName = studyPathName;
    }

    public String getKnowlId() {
        return knowlId;
    }

    public void setKnowlId(String knowlId) {
        this.knowlId = knowlId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudyPathType() {
        return studyPathType;
    }

    public void setStudyPathType(String studyPathType) {
        this.studyPathType = studyPathType;
    }

    public String getAvgPassTime() {
        return avgPassTime;
    }

    public void setAvgPassTime(String avgPassTime) {
        this.avgPassTime = avgPassTime;
    }

    public String getAvgStudyAccess() {
        return avgStudyAccess;
    }

    public void setAvgStudyAccess(String avgStudyAccess) {
        this.avgStudyAccess = avgStudyAccess;
    }

    public String getStudyNumber() {
        return studyNumber;
    }

    public void setStudyNumber(String studyNumber) {
        this.studyNumber = studyNumber;
    }

    public int getStudyNodeArray() {
        return studyNodeArray;
    }

    /**
     * Here studyNodeArray is an int count of nodes, not a list of StudyNodeArray objects; an
     * instance built without the setter reads 0.
     */
    public void setStudyNodeArray(int studyNodeArray) {
        this.studyNodeArray = studyNodeArray;
    }

}
