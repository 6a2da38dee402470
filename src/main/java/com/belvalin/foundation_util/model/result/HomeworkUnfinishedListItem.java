/*
 * One unfinished homework row: name, course, image and date as strings, plus the day count as an
 * int.
 */
package com.belvalin.foundation_util.model.result;

/**
 * dayrang counts the days left (positive) or overdue (negative).
 */
public class HomeworkUnfinishedListItem {

    private String name;
    private String courseName;
    private String img;
    private String cdate;
    private int dayrang;

    public String getName() {
        return name;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImg() {
        return img;
    }

    public String getCdate() {
        return cdate;
    }

    /**
     * An int field, so it reads 0 until filled in.
     */
    public int getDayrang() {
        return dayrang;
    }
}
