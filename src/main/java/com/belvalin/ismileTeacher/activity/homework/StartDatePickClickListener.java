/*
 * Opens a date picker for the homework start date, preset to today. StartDateSetListener writes
 * the chosen date back to the selection activity.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class StartDatePickClickListener implements View.OnClickListener {

    final HomeworkSelectActivity activity;

    StartDatePickClickListener(HomeworkSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar gc = new GregorianCalendar();
        gc.setTime(new Date());
        int year = gc.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0, which matches what DatePickerDialog
        // expects, so it is passed unchanged.
        int monthOfYear = gc.get(Calendar.MONTH);
        int dayOfMonth = gc.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickDlg = new DatePickerDialog(activity.context, new StartDateSetListener(this),
                year, monthOfYear, dayOfMonth);
        datePickDlg.show();
    }
}
