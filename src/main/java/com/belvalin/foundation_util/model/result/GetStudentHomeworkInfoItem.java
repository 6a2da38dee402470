package com.belvalin.foundation_util.model.result;

import java.io.Serializable;

/**
 * One attachment of a homework: type "1" video, "3" document, "5" image (path), "6" audio;
 * the detail screen adds type "0" rows for the text.
 */
public class GetStudentHomeworkInfoItem implements Serializable {

    private String type;
    private String name;
    private String path;
    private String realPath;
    private String persistentid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getPersistentid() {
        return persistentid;
    }
}
