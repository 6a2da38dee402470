/*
 * A plain mutable holder that pairs one or two files with an optional bitmap, with no logic beyond
 * its getters and setters.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.graphics.Bitmap;

import java.io.File;

public class CropResultHolder {

    private File primaryFile;

    private File secondaryFile;

    /**
     * Neither constructor sets this field, so it stays null until setBitmap runs.
     */
    private Bitmap bitmap;

    /**
     * With this constructor secondaryFile stays null until setSecondaryFile is called.
     */
    public CropResultHolder(File primaryFile) {
        this.primaryFile = primaryFile;
    }

    public CropResultHolder(File primaryFile, File secondaryFile) {
        this.primaryFile = primaryFile;
        this.secondaryFile = secondaryFile;
    }

    public File getPrimaryFile() {
        return this.primaryFile;
    }

    public void setPrimaryFile(File primaryFile) {
        this.primaryFile = primaryFile;
    }

    public File getSecondaryFile() {
        return this.secondaryFile;
    }

    public void setSecondaryFile(File secondaryFile) {
        this.secondaryFile = secondaryFile;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
