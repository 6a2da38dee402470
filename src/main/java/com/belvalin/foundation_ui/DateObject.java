package com.belvalin.foundation_ui;

import java.util.Calendar;

/**
 * One day of the DateWeekPicker: the day's date and its place from today (1 = today, 2 = tomorrow ...).
 */
public class DateObject {
    private final int year;
    private final int month;
    private final int day;
    private final int week;
    private final long time;

    /**
     * @param dayIndex 1 for today, 2 for tomorrow and so on
     * @param time     a moment of that day in milliseconds
     */
    public DateObject(int dayIndex, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DATE);
        this.week = dayIndex;
        this.time = time;
    }

    /**
     * The day's name seen from today: 1 今天, 2 明天, 3 后天, n (n-1)天后.
     */
    public static String getDayOfDaykCN(int dayIndex) {
        switch (dayIndex) {
            case 1:
                return "今天";
            case 2:
                return "明天";
            case 3:
                return "后天";
            default:
                return (dayIndex - 1) + "天后";
        }
    }

    public int getYear() {
        return year;
    }

    /**
     * 1 to 12.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The day's place from today, as given to the constructor.
     */
    public int getWeek() {
        return week;
    }

    public long getTime() {
        return time;
    }

    /**
     * The wheel's label, e.g. "明天 03月05日".
     */
    @Override
    public String toString() {
        return getDayOfDaykCN(week) + " " + String.format("%02d月%02d日", month, day);
    }
}
