/*
 * Model with a single count field kept as text, with a plain getter and setter.
 */
package com.belvalin.ismileTeacher.model;

public class DoubtCount {

    private String treeSize;// 当前孩子解惑的问题数

    public String getTreeSize() {
        return treeSize;
    }

    public void setTreeSize(String treeSize) {
        this.treeSize = treeSize;
    }
}
