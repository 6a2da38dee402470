/*
 * Builds a row of text tabs for a ViewPager and draws a sliding underline and dividers over them.
 * setViewPager installs a page listener and creates one equally weighted TextView per adapter
 * page. As the pager scrolls, the listener updates currentPosition and currentPositionOffset, and
 * onDraw uses those two values to place the underline between neighbouring tabs. Each page event
 * is passed on to the delegate listener after the strip updates itself. The tabs are built only in
 * setViewPager, so later adapter changes show only after another call to it.
 */
package com.belvalin.foundation_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标签栏 of a ViewPager: one tab per page titled by the adapter's getPageTitle, the selected tab
 * underlined and coloured; tapping a tab turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private int currentPosition;
    /**
     * A fraction from 0 to 1 of the way from currentPosition toward the next page, taken from
     * onPageScrolled.
     */
    private float currentPositionOffset;
    /**
     * The underline uses this colour too, because one paint colour is set for both.
     */
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int textColorFoc = 0xFF000000;
    private final int indicatorHeight;
    private final int dividerPadding;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the tabs are narrower than the strip, this stretches the container to the strip's
        // width so the weighted tabs share it.
        setFillViewport(true);
        // A HorizontalScrollView skips onDraw unless this is cleared, and the underline and
        // dividers are drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dp(3);
        dividerPadding = dp(12);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Colour of the lines between tabs and of the selected tab's underline.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * Colour of the selected tab's text.
     */
    public void setTextColorFoc(int textColorFoc) {
        this.textColorFoc = textColorFoc;
        updateTabStyles();
    }

    /**
     * Receives the pager's page changes after the strip has followed them.
     */
    public void setDelegatePageListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // This replaces any listener already set on the pager; a caller that needs page events
        // uses setDelegatePageListener instead.
        pager.setOnPageChangeListener(new PageListener());
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new TabClickListener(i));
            // Zero width with weight 1 splits the container's width equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        // Before setViewPager no tab index equals -1, so every tab takes the normal colour.
        int selected = pager == null ? -1 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? textColorFoc : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();

        // currentPosition comes from the pager, whose pages match the tabs built in setViewPager,
        // so it indexes an existing tab.
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft(), right = current.getRight();
        // Between tab 0 at 0–100 and tab 1 at 100–200 with offset 0.25, the underline spans 25 to
        // 125. The last tab has no next tab, so there the underline stays on it.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        paint.setColor(dividerColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);

        paint.setStrokeWidth(1);
        // A line at the right edge of every tab except the last, inset by dividerPadding at the
        // top and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
        }
    }

    private class TabClickListener implements OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Changing the page makes the pager call onPageSelected, which restyles the tabs; the
            // click itself changes no colours.
            pager.setCurrentItem(position);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            // Storing both values and invalidating on each scroll callback makes the underline
            // follow the finger.
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            currentPositionOffset = 0f;
            // Text colours change only on selection, not during scrolling, so the highlight
            // switches at once rather than fading.
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
