/*
 * Model of one knowledge point in a student's progress: id, name, completion, last study time,
 * pass count, pass time and question count, all as strings. Only getFinish supplies a default, and
 * every other getter returns the stored value, which may be null.
 */
package com.belvalin.ismileTeacher.model;

import com.belvalin.foundation_util.helpers.StringHelper;

public class Study {
    private String knowlId; // 知识点ID
    private String knowlName;// 知识点名称
    private String finish;// 完成状态
    private String lastStudyTime;// 最后一次学习时间
    private String passNumber;// 通关次数
    private String passTime;// 通关时间
    private String helpCount;// 提问次数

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

    public String getFinish() {
        // A null or empty completion reads as "0%", so the default already carries its percent
        // sign; for example, an unset finish shows "0%".
        return StringHelper.isNotEmpty(finish) ? finish : "0%";
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(String lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public String getPassNumber() {
        return passNumber;
    }

    public void setPassNumber(String passNumber) {
        this.passNumber = passNumber;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getHelpCount() {
        return helpCount;
    }

    public void setHelpCount(String helpCount) {
        this.helpCount = helpCount;
    }
}
