package com.belvalin.foundation_util.model;

import java.io.Serializable;

/**
 * One uploaded picture; Gson writes a list of these as the pic_array of a post.
 */
public class ResourceRequest implements Serializable {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
