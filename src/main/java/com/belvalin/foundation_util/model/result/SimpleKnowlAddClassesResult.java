/*
 * Serializable bean pairing two lists of SimpleClassesItem, knowlArr and classArr; both reuse the
 * class-entry type, and both start null until their setters run.
 */
package com.belvalin.foundation_util.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * 添加知识点及家长更改班级信息
 *
 */
public class SimpleKnowlAddClassesResult implements Serializable {
    /**
     * Fixed serial version id for Java serialization.
     */
    private static final long serialVersionUID = 1669728426814328365L;

    private List<SimpleClassesItem> knowlArr;

    private List<SimpleClassesItem> classArr;

    public List<SimpleClassesItem> getKnowlArr() {
        return knowlArr;
    }

    public void setKnowlArr(List<SimpleClassesItem> knowlArr) {
        this.knowlArr = knowlArr;
    }

    public List<SimpleClassesItem> getClassArr() {
        return classArr;
    }

    public void setClassArr(List<SimpleClassesItem> classArr) {
        this.classArr = classArr;
    }

}
