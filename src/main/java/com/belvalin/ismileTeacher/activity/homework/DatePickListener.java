package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_ui.DateObject;
import com.belvalin.foundation_ui.DateWeekPicker;
import com.belvalin.foundation_util.utils.DateUtils;

import java.util.Date;

/**
 * Stores the date chosen in the date picker as label and timestamp.
 */
class DatePickListener implements DateWeekPicker.OnChangeListener {
    final HomeworkPublishActivity activity;

    DatePickListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onChange(int year, int month, int day, int dayOfWeek, long timestamp) {
        String dayLabel = DateObject.getDayOfDaykCN(dayOfWeek);
        // The label is the day name followed by month and day in brackets. For 5 March the bracket
        // reads (03月05日).
        activity.selectedDateLabel = dayLabel + "(" +
                DateUtils.formatDate(new Date(timestamp), "MM月dd日") + ")";
        // This stays pending. Only DateConfirmClickListener copies it to createdTime.
        activity.selectedDateMillis = timestamp;
    }
}
