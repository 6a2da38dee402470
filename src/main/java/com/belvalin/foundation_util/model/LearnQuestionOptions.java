/*
 * Holds one answer option of a LearnQuestion as two strings, its name and its content. Both start
 * null, and the setters store them unchanged.
 */
package com.belvalin.foundation_util.model;

public class LearnQuestionOptions {
    private String OPTIONS_NAME;
    private String OPTIONS_CONTENT;


    public String getOPTIONS_NAME() {
        return OPTIONS_NAME;
    }

    public void setOPTIONS_NAME(String optionsName) {
        OPTIONS_NAME = optionsName;
    }

    public String getOPTIONS_CONTENT() {
        return OPTIONS_CONTENT;
    }

    public void setOPTIONS_CONTENT(String optionsContent) {
        OPTIONS_CONTENT = optionsContent;
    }

}
