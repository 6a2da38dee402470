/*
 * One praise of a circle entry, holding only an image string.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;

public class CirclePraise implements Serializable {

    private String img;

    public String getImg() {
        return img;
    }
}
