/*
 * Holds one test question: its id, type, content, analysis, tip, answer and a list of
 * LearnQuestionOptions. The fields are upper-case and the accessors repeat them. Because a name
 * that starts with two capitals is not decapitalized, the JavaBeans property names stay upper-case
 * too.
 */
package com.belvalin.foundation_util.model;

import java.util.List;

public class LearnQuestion {
    private String TEST_QUESTIONS_ID;
    private String TEST_QUESTIONS_TYPE;
    private String TEST_QUESTIONS_CONTENT;
    private String TEST_QUESTIONS_ANALY;
    private String TEST_QUESTIONS_TIP;
    private String TEST_QUESTIONS_ANSWER;
    private List<LearnQuestionOptions> TEST_QUESTIONS_OPTIONS;


    public String getTEST_QUESTIONS_ID() {
        return TEST_QUESTIONS_ID;
    }

    /**
     * The parameter name differs from the field, so the plain assignment writes the field without
     * needing this.
     */
    public void setTEST_QUESTIONS_ID(String testQuestionsId) {
        TEST_QUESTIONS_ID = testQuestionsId;
    }

    public String getTEST_QUESTIONS_TYPE() {
        return TEST_QUESTIONS_TYPE;
    }

    public void setTEST_QUESTIONS_TYPE(String testQuestionsType) {
        TEST_QUESTIONS_TYPE = testQuestionsType;
    }

    public String getTEST_QUESTIONS_CONTENT() {
        return TEST_QUESTIONS_CONTENT;
    }

    public void setTEST_QUESTIONS_CONTENT(String testQuestionsContent) {
        TEST_QUESTIONS_CONTENT = testQuestionsContent;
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

    public String getTEST_QUESTIONS_ANSWER() {
        return TEST_QUESTIONS_ANSWER;
    }

    public void setTEST_QUESTIONS_ANSWER(String testQuestionsAnswer) {
        TEST_QUESTIONS_ANSWER = testQuestionsAnswer;
    }

    public List<LearnQuestionOptions> getTEST_QUESTIONS_OPTIONS() {
        return TEST_QUESTIONS_OPTIONS;
    }

    /**
     * The list is stored and returned by reference and stays null until set, so a change made
     * through either side is seen by the other.
     */
    public void setTEST_QUESTIONS_OPTIONS(List<LearnQuestionOptions> testQuestionsOptions) {
        TEST_QUESTIONS_OPTIONS = testQuestionsOptions;
    }
}
