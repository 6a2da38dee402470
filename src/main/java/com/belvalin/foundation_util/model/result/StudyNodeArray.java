/*
 * Describes one study node inside a study path: its id, the id of its path, name, type and sort
 * value, the id of the student-node relation, a resource name and path, a persistent id for PDF
 * resources, and a test pattern. All fields are Strings with plain accessors and no checks.
 */
package com.belvalin.foundation_util.model.result;

/**
 * 知识点节点基本信息
 *
 */
public class StudyNodeArray {

    // 节点 ID
    private String studyNodeId;

    // 路径 ID
    private String studyPathId;

    // 节点 名称
    private String studyNodeName;

    // 节点 类型
    private String studyNodeType;

    // 节点 排序
    private String studyNodeSort;

    // 学生节点 关系 ID
    private String relStudyNodeStudentId;

    // 节点 资源 名称
    private String resourceName;

    // 节点 资源 路径
    private String resourcePath;

    // pdf 时 持久IDID
    private String persistentid;

    //测试类型 0全部题,1错题
    private String testPattern;


    public String getStudyNodeId() {
        return studyNodeId;
    }

    public void setStudyNodeId(String studyNodeId) {
        this.studyNodeId = studyNodeId;
    }

    public String getStudyPathId() {
        return studyPathId;
    }

    public void setStudyPathId(String studyPathId) {
        this.studyPathId = studyPathId;
    }

    public String getStudyNodeName() {
        return studyNodeName;
    }

    public void setStudyNodeName(String studyNodeName) {
        this.studyNodeName = studyNodeName;
    }

    public String getStudyNodeType() {
        return studyNodeType;
    }

    public void setStudyNodeType(String studyNodeType) {
        this.studyNodeType = studyNodeType;
    }

    public String getStudyNodeSort() {
        return studyNodeSort;
    }

    /**
     * studyNodeSort is a String, so sorting nodes by it orders text, not numbers: "10" comes
     * before "9" unless the caller parses it first.
     */
    public void setStudyNodeSort(String studyNodeSort) {
        this.studyNodeSort = studyNodeSort;
    }

    public String getRelStudyNodeStudentId() {
        return relStudyNodeStudentId;
    }

    public void setRelStudyNodeStudentId(String relStudyNodeStudentId) {
        this.relStudyNodeStudentId = relStudyNodeStudentId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    /**
     * resourcePath and persistentid are set separately; nothing here ties the persistent id to the
     * node's type.
     */
    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getPersistentid() {
        return persistentid;
    }

    public void setPersistentid(String persistentid) {
        this.persistentid = persistentid;
    }

    /**
     * The setter accepts any String; nothing here limits it to the two codes listed on the field.
     */
    public String getTestPattern() {
        return testPattern;
    }

    public void setTestPattern(String testPattern) {
        this.testPattern = testPattern;
    }

}
