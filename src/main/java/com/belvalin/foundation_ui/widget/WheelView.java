/*
 * Draws a picker wheel whose items come from an ArrayWheelAdapter. On each measure and draw,
 * buildItems fills an off-screen LinearLayout with the items around currentItem, and onDraw shifts
 * the canvas so the current item sits in the middle, moved by scrollingOffset. Finger moves go
 * straight to doScroll. A fast release starts a Scroller fling whose steps computeScroll also
 * passes to doScroll. A slow release, or the end of a fling, calls justify, which scrolls back by
 * -scrollingOffset. doScroll turns the built-up offset into item changes through setCurrentItem,
 * which tells the listeners.
 */
package com.belvalin.foundation_ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.belvalin.foundation_ui.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: shows five items with the current one in the middle; dragging or flinging it turns the
 * items, and the item in the middle when it stops is the current one.
 */
public class WheelView extends View {
    /**
     * Sets the default height to five item heights; buildItems uses half of it plus one, that is
     * 3, on each side.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> adapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private int currentItem;
    private boolean cyclic;

    private final LinearLayout itemsLayout;
    /**
     * The adapter index of itemsLayout's first child before any wrapping; it can be negative.
     * onDraw uses it to find the current item inside the layout.
     */
    private int firstItem;
    /**
     * How far, in pixels, the current item is moved from the middle; positive moves it down.
     * doScroll keeps it between the negative view height and the view height.
     */
    private int scrollingOffset;

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private final Paint linePaint = new Paint();

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastTouchedY;
    /**
     * The scroller's Y at the last computeScroll, so each frame sends only the change. It is reset
     * to 0 before each fling or settle.
     */
    private int lastScrollY;
    /**
     * The slowest release speed, in pixels per second, that still counts as a fling.
     */
    private final int minFlingVelocity;

    public WheelView(Context context) {
        super(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        linePaint.setColor(0xFFCCCCCC);
        setShadowColor(0xFF111111, 0x00AAAAAA, 0x00AAAAAA);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /**
     * Colours of the shades over the top and bottom items, from the edge to the middle.
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    /**
     * A cyclic wheel goes on from the last item to the first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no adapter or no items, the call is ignored.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Out of range, a non-cyclic wheel ignores the call, while a cyclic one wraps. With 10
            // items, -1 becomes 9 and 23 becomes 3.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The new item starts out centred; doScroll puts its own leftover offset back after
            // this call.
            scrollingOffset = 0;
            // Listeners are told at once, and only when the index really changes.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Fills the items layout with the current item and the items around it, and measures it.
     */
    private int buildItems(int width) {
        itemsLayout.removeAllViews();
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getItemsCount();
        // Builds 7 views, from currentItem-3 to currentItem+3, one more on each side than the 5
        // shown, so partly visible items exist while the wheel turns.
        int half = VISIBLE_ITEMS / 2 + 1;
        firstItem = currentItem - half;
        for (int i = firstItem; i <= currentItem + half; i++) {
            int index = i;
            if (cyclic && count > 0) {
                // Only a cyclic wheel wraps indices. A non-cyclic wheel passes indices below 0 or
                // at count and above straight to adapter.getItem.
                index = ((i % count) + count) % count;
            }
            itemsLayout.addView(adapter.getItem(index, itemsLayout));
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        // The first child's height is used as every item's height.
        return itemsLayout.getChildAt(0).getMeasuredHeight();
    }

    private int getItemHeight() {
        if (itemsLayout.getChildCount() == 0) {
            // Builds the items when none exist yet, using the current width.
            return buildItems(getWidth());
        }
        return itemsLayout.getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemHeight = buildItems(width);
        // With 40 px items the wheel asks for 200 px, within what heightMeasureSpec allows.
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The items are rebuilt on each draw, so they always match the current item and adapter.
        int itemHeight = buildItems(getWidth());
        if (itemHeight == 0) {
            return;
        }
        // This is the Y inside itemsLayout that lands at the view's top. With 40 px items, a 200
        // px view and the current item 3 rows down, top is 120 + (40 - 200) / 2 = 40, which puts
        // rows 120 to 160 at view Y 80 to 120, the middle.
        int top = (currentItem - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
        canvas.save();
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        int center = getHeight() / 2;
        // Two lines, half an item above and below the centre, frame the current item.
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);

        // Each shade is a fifth of the height, one item tall when the view has its default height.
        int shadowHeight = getHeight() / VISIBLE_ITEMS;
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed while the wheel cannot turn, so they do not pass through.
        if (!isEnabled() || adapter == null) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchedY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchedY);
                if (delta != 0) {
                    // Advancing by the whole-pixel delta, rather than setting the raw Y, carries
                    // the fraction forward; a 2.7 px move scrolls 2 px and keeps 0.7.
                    lastTouchedY += delta;
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The velocity is in pixels per second, the same unit as minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollY = 0;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The fling starts at 0 with almost no limits; computeScroll turns its
                    // positions into deltas.
                    scroller.fling(0, 0, 0, (int) velocity, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                    invalidate();
                } else {
                    // A slow release settles the nearest item into the middle.
                    justify();
                }
                break;
        }
        return true;
    }

    /**
     * Moves the items by delta pixels; once more than half an item has passed the middle,
     * the next item becomes the current one.
     */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        int itemCount = adapter.getItemsCount();
        if (itemHeight == 0 || itemCount == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so both directions count only whole items. With
        // 40 px items, an offset of 90 gives count 2 and -90 gives -2.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int fixPos = scrollingOffset % itemHeight;
        // Less than half an item left over counts as no leftover. With 40 px items, 25 is kept but
        // 15 becomes 0.
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        // For example, a cyclic wheel with 40 px items, current item 5 and offset 25 gets count 1
        // and pos 4, so item 4 becomes current with offset 25 - 40 = -15.
        if (cyclic) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            pos = ((pos % itemCount) + itemCount) % itemCount;
        } else {
            // Past either end, a non-cyclic wheel stops at the first or last item, and count
            // becomes the exact number of items moved. With current item 1 and offset 100, count
            // is 1 and the offset becomes 60.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }
        // Saved because setCurrentItem resets scrollingOffset to 0.
        int offset = scrollingOffset;
        setCurrentItem(pos);
        // The leftover offset is clamped to the view height, so dragging past the end of a
        // non-cyclic wheel cannot move the items off screen.
        scrollingOffset = Math.max(-getHeight(), Math.min(getHeight(), offset - count * itemHeight));
        invalidate();
    }

    /**
     * Brings the current item back to the middle.
     */
    private void justify() {
        lastScrollY = 0;
        if (scrollingOffset != 0) {
            // Runs for 300 ms from 0 to -scrollingOffset. computeScroll sends the steps to
            // doScroll, so the offset reaches 0; for example, -15 is undone by a 15 px scroll.
            scroller.startScroll(0, 0, 0, -scrollingOffset, 300);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // When a fling ends, justify starts a settle. When a settle ends, the offset is 0, so
            // justify starts nothing and the loop stops.
            if (scroller.isFinished()) {
                justify();
            } else {
                // Asks for the next frame; drawing it calls computeScroll again.
                postInvalidateOnAnimation();
            }
        }
    }
}
