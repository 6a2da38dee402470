/*
 * Checks DateWeekPicker end to end. The test lays the picker out in an activity, then drags its
 * first child, the wheel, up by two row heights with a slow stream of touch events. It expects the
 * change listener to report the date two days from today, week value 3 (which DateObject names
 * 后天), and a time on that same day.
 */
package com.belvalin.foundation_ui;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateWeekPickerTest {
    /**
     * The listener fills this with year, month, day and week from the last change.
     */
    private final int[] picked = new int[5];
    private long pickedTime;

    @Test
    public void turningTheWheelTwoRowsUpPicksTheDayAfterTomorrow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateWeekPicker picker = new DateWeekPicker(activity);
        picker.setOnChangeListener(new DateWeekPicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day, int week, long time) {
                picked[0] = year;
                picked[1] = month;
                picked[2] = day;
                picked[3] = week;
                pickedTime = time;
            }
        });
        activity.setContentView(picker);
        // Runs queued main-looper work so layout has happened and the wheel has a height.
        shadowOf(Looper.getMainLooper()).idle();

        View wheel = picker.getChildAt(0);
        // Treats the wheel as showing five rows, so one row is a fifth of its height.
        int rowHeight = wheel.getHeight() / 5;
        long down = SystemClock.uptimeMillis();
        send(wheel, down, down, MotionEvent.ACTION_DOWN, 300);
        // Moves up 5px per event, each event 10ms per pixel after the down, which gives a slow
        // drag; the lift comes 500ms after the last move at the same y, so no fling speed remains.
        for (int moved = 5; moved <= 2 * rowHeight; moved += 5) {
            send(wheel, down, down + 10L * moved, MotionEvent.ACTION_MOVE, 300 - moved);
        }
        send(wheel, down, down + 20L * rowHeight + 500, MotionEvent.ACTION_UP, 300 - 2 * rowHeight);

        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DATE, 2);
        assertEquals(expected.get(Calendar.YEAR), picked[0]);
        // Calendar months start at 0, while the picker reports them starting at 1.
        assertEquals(expected.get(Calendar.MONTH) + 1, picked[1]);
        assertEquals(expected.get(Calendar.DATE), picked[2]);
        assertEquals(3, picked[3]);
        assertEquals("后天", DateObject.getDayOfDaykCN(picked[3]));
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(pickedTime);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), time.get(Calendar.DAY_OF_YEAR));
    }

    private void send(View view, long down, long at, int action, int y) {
        // x stays at 50 and the metastate is 0, so only y and time vary.
        MotionEvent event = MotionEvent.obtain(down, at, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Idles after each event so posted scrolling and callbacks run before the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
