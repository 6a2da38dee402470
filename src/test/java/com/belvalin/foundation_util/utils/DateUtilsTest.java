/*
 * Checks DateUtils formatting: a date shows as year-month-day by default or in a given pattern,
 * and a duration in seconds shows as minutes and seconds below one hour and with hours from one
 * hour on.
 */
package com.belvalin.foundation_util.utils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class DateUtilsTest {

    @Test
    public void daysShowAsYearMonthDayOrAsAskedPattern() {
        Calendar march5 = Calendar.getInstance();
        march5.set(2015, Calendar.MARCH, 5, 18, 30, 0);

        assertEquals("2015-03-05", DateUtils.formatDate(march5.getTimeInMillis()));
        assertEquals("03月05日", DateUtils.formatDate(march5.getTime(), "MM月dd日"));
    }

    @Test
    public void durationsShowAsMinutesAndSecondsAndHoursFromOneHourOn() {
        assertEquals("00:00", DateUtils.formatDuration(0));
        assertEquals("01:05", DateUtils.formatDuration(65));
        assertEquals("30:00", DateUtils.formatDuration(1800));
        // 3725 s = 1 h 2 min 5 s; hours are not zero-padded.
        assertEquals("1:02:05", DateUtils.formatDuration(3725));
    }
}
