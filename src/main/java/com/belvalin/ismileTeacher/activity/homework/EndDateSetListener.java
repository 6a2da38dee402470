/*
 * Stores the picked end date on the selection activity as epoch milliseconds and shows it,
 * formatted, in the end-time text.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final EndDatePickClickListener parent;

    EndDateSetListener(EndDatePickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The calendar is built at midnight local time on the chosen day, so endDate holds the
        // start of that day, not its end.
        Calendar c = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        String dateStr = parent.activity.dateFormat.format(c.getTime());
        parent.activity.endDate = c.getTimeInMillis();
        parent.activity.endTimeText.setText(dateStr);
    }
}
