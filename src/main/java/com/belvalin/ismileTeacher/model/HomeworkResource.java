/*
 * A mutable attachment record that callers fill through its setters; the homework screens read
 * back its display name and its path.
 */
package com.belvalin.ismileTeacher.model;

/**
 * One attachment shown on the homework screens; resourceType as in GetStudentHomeworkInfoItem.
 */
public class HomeworkResource {

    private String persistentid;
    /**
     * Display name, stored and returned unchanged.
     */
    private String resourceNm;
    private String resourceType;
    private String resourcePath;

    public void setPersistentid(String persistentid) {
        this.persistentid = persistentid;
    }

    public String getResourceNm() {
        return resourceNm;
    }

    public void setResourceNm(String resourceNm) {
        this.resourceNm = resourceNm;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }
}
