/*
 * Links wheel movement back to a DateWeekPicker by updating its calendar and triggering its change
 * notification.
 */
package com.belvalin.foundation_ui;

import com.belvalin.foundation_ui.widget.OnWheelChangedListener;
import com.belvalin.foundation_ui.widget.WheelView;

import java.util.Calendar;

class DaysChangedListener implements OnWheelChangedListener{
	
	final DateWeekPicker dateWeekPicker;
	
	DaysChangedListener(DateWeekPicker dateWeekPicker){
		this.dateWeekPicker = dateWeekPicker;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The new index plus one becomes the day of month; for example, index 0 sets day 1.
		dateWeekPicker.calendar.set(Calendar.DATE, newValue+1);
		dateWeekPicker.change();
	}
}
