/*
 * A serializable holder for one picture's path, with a getter and a setter; the path starts null.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;

public class PicInfo implements Serializable {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
