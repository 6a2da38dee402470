/*
 * Stores the picked start date on the selection activity as epoch milliseconds and shows it,
 * formatted, in the start-time text.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    final StartDatePickClickListener parent;

    StartDateSetListener(StartDatePickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The calendar is built at midnight local time on the chosen day, so startDate marks the
        // very start of that day.
        Calendar c = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        String dateStr = parent.activity.dateFormat.format(c.getTime());
        parent.activity.startDate = c.getTimeInMillis();
        parent.activity.startTimeText.setText(dateStr);
    }
}
