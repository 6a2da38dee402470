/*
 * Links a student to a knowledge point: the relation id, knowledge-point id and name, student id,
 * and two int measures, highest accuracy and finished count. It has plain accessors only and does
 * no checks or conversions.
 */
package com.belvalin.foundation_util.model.result;

/**
 * 知识点课程信息
 *
 */
public class StudentKnowlResult {
    // 关系 ID
    private String relstudentKnowlId;

    // 知识点 ID
    private String knowlId;

    // 知识点 名称
    private String knowlName;

    // 学生 ID
    private String studentId;

    // 最大 正确率
    private int maxAccuracy;

    // 完成知识点数
    private int knowlFinish;

    public String getRelstudentKnowlId() {
        return relstudentKnowlId;
    }

    public void setRelstudentKnowlId(String relstudentKnowlId) {
        this.relstudentKnowlId = relstudentKnowlId;
    }

    public String getKnowlId() {
        return knowlId;
    }

    public void setKnowlId(String knowlId) {
        this.knowlId = knowlId;
    }

    public String getKnowlName() {
        return knowlName;
    }

    public void setKnowlName(String knowlName) {
        this.knowlName = knowlName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getKnowlFinish() {
        return knowlFinish;
    }

    public void setKnowlFinish(int knowlFinish) {
        this.knowlFinish = knowlFinish;
    }

    /**
     * maxAccuracy is an int with no range check, and an instance built without the setter reads 0;
     * the class does not fix the scale of the value.
     */
    public int getMaxAccuracy() {
        return maxAccuracy;
    }

    public void setMaxAccuracy(int maxAccuracy) {
        this.maxAccuracy = maxAccuracy;
    }

}
