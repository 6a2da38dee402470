/*
 * Shows one cyclic wheel of seven date entries, starting from the current time, and reports the
 * picked entry to a listener. init builds dateList, hands it to an ArrayWheelAdapter and registers
 * a DaysChangedListener. When the wheel moves, that listener writes the shared calendar and calls
 * change. change then forwards the fields of the entry at the wheel's current index.
 */
package com.belvalin.foundation_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belvalin.foundation_ui.widget.OnWheelChangedListener;
import com.belvalin.foundation_ui.widget.WheelView;
import com.belvalin.foundation_ui.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日期选择器
 *
 */
public class DateWeekPicker extends LinearLayout{
	private ArrayList<DateObject> dateList;
	private DateObject dateObject;
	/**
	 * Package-visible so DaysChangedListener can set its day of month.
	 */
	Calendar calendar = Calendar.getInstance();
	private WheelView wheelView;
	private OnChangeListener onChangeListener;
	private OnWheelChangedListener onDaysChangedListener = new DaysChangedListener(this);
	
	public DateWeekPicker(Context context) {
		super(context);
		init(context);
	}
	
	public DateWeekPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day   = calendar.get(Calendar.DATE);
		int week  = calendar.get(Calendar.DAY_OF_WEEK);
		
		dateList  = new ArrayList<DateObject>();
		for(int i = 0; i < 7; i++){
			// Entry i gets the number i+1 and a timestamp i days ahead; for example, i=2 gives now
			// plus 172,800,000 ms.
			dateObject = new DateObject(i+1, System.currentTimeMillis() + dayTime()*i);
			dateList.add(dateObject);
		}
		
		wheelView  = new WheelView(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		wheelView.setLayoutParams(params);
		ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<Object>(
				context, dateList.toArray());
		adapter.setItemResource(R.layout.date_select_item_view);
		adapter.setItemTextResource(R.id.date_select_text);
		wheelView.setViewAdapter(adapter);
		wheelView.setShadowColor(0xCCFFFFFF, 0x00FFFFFF, 0x00FFFFFF);
		wheelView.setCyclic(true);
		wheelView.setCurrentItem(0);
		wheelView.addChangingListener(onDaysChangedListener);
		addView(wheelView);
	}
	
	private long dayTime(){
		// The product is computed as an int: 86,400,000 fits under Integer.MAX_VALUE, and the
		// value widens to long on return.
		final long dayTime = 1000*60*60*24;//以日作为时间单位
		return dayTime;
	}
	
	public void setOnChangeListener(OnChangeListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}
	
	/**
	 * Does nothing when no listener is set. Otherwise the current index is used directly on
	 * dateList, so it must fall within its seven entries.
	 */
	final void change(){
		if(onChangeListener != null){
			onChangeListener.onChange(dateList.get(wheelView.getCurrentItem()).getYear(), 
									  dateList.get(wheelView.getCurrentItem()).getMonth(), 
									  dateList.get(wheelView.getCurrentItem()).getDay(),
									  dateList.get(wheelView.getCurrentItem()).getWeek(),
									  dateList.get(wheelView.getCurrentItem()).getTime());
		}
			
	}

	
	public interface OnChangeListener{
		public void onChange(int year, int month, int day,int week,long time);
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	
}
