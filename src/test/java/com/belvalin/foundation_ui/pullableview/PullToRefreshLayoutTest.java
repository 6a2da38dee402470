/*
 * Drives a PullToRefreshLayout that holds a PullableListView through real touch sequences and
 * records which listener callbacks fire. A short pull leaves the list at top 0 and calls nothing.
 * A long pull down calls onRefresh and keeps the list shifted down until refreshFinish. A long
 * pull up calls onLoadMore and keeps the list shifted up until refreshFinish. The calls list
 * accumulates across all three drags, so its order is checked too.
 */
package com.belvalin.foundation_ui.pullableview;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshLayoutTest {
    /**
     * Callback names in the order they fired.
     */
    private final List<String> calls = new ArrayList<String>();
    private PullToRefreshLayout layout;
    private PullableListView list;

    private void show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new PullToRefreshLayout(activity, null);
        list = new PullableListView(activity, null);
        // Three short rows leave the list at both its top and its bottom, so it can be pulled
        // either way.
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"一", "二", "三"}));
        layout.addView(list);
        layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                calls.add("loadMore");
            }
        });
        activity.setContentView(layout);
        // Lets layout finish so the list has its position before the first touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger from y = from to y = to and lifts it. */
    private void drag(int from, int to) {
        long down = SystemClock.uptimeMillis();
        send(down, MotionEvent.ACTION_DOWN, from);
        // Moves in 20px steps toward the target; e.g. drag(100, 140) sends DOWN at 100, MOVEs at
        // 120 and 140, then UP at 140.
        int step = to > from ? 20 : -20;
        for (int y = from + step; step > 0 ? y <= to : y >= to; y += step) {
            send(down, MotionEvent.ACTION_MOVE, y);
        }
        send(down, MotionEvent.ACTION_UP, to);
    }

    private void send(long down, int action, int y) {
        // Every event shares the same down time but carries the current uptime, so the layout sees
        // one gesture.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullingDownRefreshesAndPullingUpLoadsMoreUntilRefreshFinish() {
        show();
        drag(100, 140);
        // A 40px drag is too short to trigger either callback.
        assertEquals("a short pull calls nothing", "[]", calls.toString());
        // The list's top shows how far the layout has shifted its content; 0 means no head or
        // footer is open.
        assertEquals(0, list.getTop());

        drag(100, 400);
        assertEquals("[refresh]", calls.toString());
        assertTrue("the head stays open while refreshing", list.getTop() > 0);
        // Ends the refresh; idling lets the layout move the list back before the check.
        layout.refreshFinish(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getTop());

        // Dragging from 400 to 100 pulls up by 300px, which the layout takes as load more.
        drag(400, 100);
        assertEquals("[refresh, loadMore]", calls.toString());
        assertTrue("the footer stays open while loading", list.getTop() < 0);
        layout.refreshFinish(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getTop());
    }
}
