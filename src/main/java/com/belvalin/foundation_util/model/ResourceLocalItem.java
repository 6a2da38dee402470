/*
 * Holds the name, type, total size and path of one attachment as strings, each read and written
 * through a getter and a setter.
 */
package com.belvalin.foundation_util.model;

/**
 * An uploaded homework attachment, registered through saveLocalItem.
 */
public class ResourceLocalItem {

    /**
     * Can be set but has no getter here, so nothing in this class reads it back after
     * setPersistentid.
     */
    private String persistentid;
    private String fileName;
    private String type;
    private String totalSize;
    private String filePath;

    public void setPersistentid(String persistentid) {
        this.persistentid = persistentid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
