/*
 * Serializable bean for one answer option of a wrong-question record: its id, content and letter
 * name, each stored as a String through plain accessors.
 */
package com.belvalin.foundation_util.model.result;

import java.io.Serializable;

/**
 * 原创 错题选项结果
 *
 */
public class QuestionWrongOption implements Serializable {

    /**
     * Fixed serial version id kept for Java serialization compatibility.
     */
    private static final long serialVersionUID = 3160048528197001912L;

    // 选项 ID
    private String OPTIONS_ID;

    // 选项内容
    private String OPTIONS_CONTENT;
    //  A,B,C
    private String OPTIONS_NAME;

    public String getOPTIONS_ID() {
        return OPTIONS_ID;
    }

    /**
     * Fields use upper-case names while setters take camel-case parameters, so the assignments
     * need no this qualifier.
     */
    public void setOPTIONS_ID(String optionsId) {
        OPTIONS_ID = optionsId;
    }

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
