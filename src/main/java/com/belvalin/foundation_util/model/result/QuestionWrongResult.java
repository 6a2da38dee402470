/*
 * Describes one wrong-question record: ids for the record and the question, knowledge-point and
 * course names, a time stamp, the question text, reference answer, type, analysis and tip, the
 * student's wrong answer, and the list of QuestionWrongOption choices. It is a Serializable bean
 * whose fields are set and read only through plain accessors with no checks; the options list
 * starts null and the time starts at 0.
 */
package com.belvalin.foundation_util.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * 原创 错题堂结果
 *
 */
public class QuestionWrongResult implements Serializable {

    /**
     * Fixed serial version id; keep it unchanged so earlier serialized forms of the class still
     * load.
     */
    private static final long serialVersionUID = 2721069892865954244L;

    //错题 ID
    private String wrongQuestionId;

    //题 ID
    private String TEST_QUESTIONS_ID;


    //知识点 名称
    private String knowlName;

    //课 名称
    private String courseName;

    //时间 戳
    private long cdate;

    //题目内容
    private String TEST_QUESTIONS_CONTENT;

    //参考答案
    private String TEST_QUESTIONS_ANSWER;

    //题目类型
    private String TEST_QUESTIONS_TYPE;

    //题目分析
    private String TEST_QUESTIONS_ANALY;

    //题目提示
    private String TEST_QUESTIONS_TIP;

    //学生错误
    private String wrongAnswers;

    //题选项
    private List<QuestionWrongOption> TEST_QUESTIONS_OPTIONS;

    public String getWrongQuestionId() {
        return wrongQuestionId;
    }

    public void setWrongQuestionId(String wrongQuestionId) {
        this.wrongQuestionId = wrongQuestionId;
    }

    public String getTEST_QUESTIONS_ID() {
        return TEST_QUESTIONS_ID;
    }

    /**
     * The upper-case TEST_QUESTIONS fields are assigned without this because the setter parameters
     * use different, camel-case names.
     */
    public void setTEST_QUESTIONS_ID(String testQuestionsId) {
        TEST_QUESTIONS_ID = testQuestionsId;
    }

    public String getKnowlName() {
        return knowlName;
    }

    public void setKnowlName(String knowlName) {
        this.knowlName = knowlName;
    }


    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getCdate() {
        return cdate;
    }

    /**
     * cdate is a long, so a record built without setCdate reads 0 rather than null.
     */
    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public String getTEST_QUESTIONS_CONTENT() {
        return TEST_QUESTIONS_CONTENT;
    }

    public void setTEST_QUESTIONS_CONTENT(String testQuestionsContent) {
        TEST_QUESTIONS_CONTENT = testQuestionsContent;
    }

    public String getTEST_QUESTIONS_ANSWER() {
        return TEST_QUESTIONS_ANSWER;
    }

    public void setTEST_QUESTIONS_ANSWER(String testQuestionsAnswer) {
        TEST_QUESTIONS_ANSWER = testQuestionsAnswer;
    }

    public String getTEST_QUESTIONS_TYPE() {
        return TEST_QUESTIONS_TYPE;
    }

    public void setTEST_QUESTIONS_TYPE(String testQuestionsType) {
        TEST_QUESTIONS_TYPE = testQuestionsType;
    }

    public String getTEST_QUESTIONS_ANALY() {
        return TEST_QUESTIONS_ANALY;
    }

    public void setTEST_QUESTIONS_ANALY(String testQuestionsAnaly) {
        TEST_QUESTIONS_ANALY = testQuestionsAnaly;
    }

    public String getTEST_QUESTIONS_TIP() {
        return TEST_QUESTIONS_TIP;
    }

    public void setTEST_QUESTIONS_TIP(String testQuestionsTip) {
        TEST_QUESTIONS_TIP = testQuestionsTip;
    }

    public List<QuestionWrongOption> getTEST_QUESTIONS_OPTIONS() {
        return TEST_QUESTIONS_OPTIONS;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through the getter.
     */
    public void setTEST_QUESTIONS_OPTIONS(List<QuestionWrongOption> options) {
        TEST_QUESTIONS_OPTIONS = options;
    }

    public String getWrongAnswers() {
        return wrongAnswers;
    }

    /**
     * wrongAnswers is one String kept apart from the options list; nothing here checks it against
     * TEST_QUESTIONS_OPTIONS.
     */
    public void setWrongAnswers(String wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }
}
