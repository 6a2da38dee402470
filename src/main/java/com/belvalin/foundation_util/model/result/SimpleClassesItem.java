/*
 * Serializable bean for one selectable class entry: an id, a name and a selection flag.
 */
package com.belvalin.foundation_util.model.result;

import java.io.Serializable;

/**
 * 知识点班级列表
 *
 */
public class SimpleClassesItem implements Serializable {
    /**
     * Fixed serial version id for Java serialization.
     */
    private static final long serialVersionUID = -3113010149362737568L;
    // 班级ID
    private String ID;

    // 班级名称
    private String NAME;

    /**
     * A primitive boolean, so every new item starts unselected.
     */
    private boolean isSelect;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String name) {
        NAME = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

}
