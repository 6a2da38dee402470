/*
 * Turns the child views declared inside it into a menu that a "+" button shows and hides. After
 * inflation, each declared child gets a 12dp bottom margin and is hidden. The "+" button, built in
 * code, is then appended last, so the vertical layout puts it at the bottom. Each tap on it flips
 * the expanded flag, shows or hides every other child, and turns the cross 45 degrees.
 * PlusDrawable paints the cross with one shared white paint.
 */
package com.belvalin.foundation_ui.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.belvalin.foundation_ui.R;

/**
 * 悬浮菜单: a "+" button under the FloatingActionButtons declared inside it; tapping "+" shows
 * the buttons above it, tapping it again hides them.
 */
public class FloatingActionsMenu extends LinearLayout implements View.OnClickListener {
    /**
     * Built in code rather than read from the layout, and added only in onFinishInflate, after the
     * declared children.
     */
    private final FloatingActionButton addButton;
    /**
     * Starts false, matching the children being hidden in onFinishInflate, and is changed only by
     * onClick.
     */
    private boolean expanded;

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Null attributes give the button its defaults; its colours come from this menu's own
        // attributes just below.
        addButton = new FloatingActionButton(context, null);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionsMenu);
        // The fallback colours apply when the layout leaves fab_addButtonColorNormal or
        // fab_addButtonColorPressed unset.
        addButton.setColors(a.getColor(R.styleable.FloatingActionsMenu_fab_addButtonColorNormal, 0xFF2F7CD8),
                a.getColor(R.styleable.FloatingActionsMenu_fab_addButtonColorPressed, 0xFF1E5FAA));
        a.recycle();
        // Draws a 14dp cross with 2dp bars, converted to pixels by dp.
        addButton.setImageDrawable(new PlusDrawable(dp(14), dp(2)));
        addButton.setOnClickListener(this);
    }

    private int dp(int value) {
        // The int cast drops the fraction; for example, 2dp at a density of 1.75 gives 3.5 px,
        // which becomes 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs before addButton is added, so only the declared children get the margin and
        // are hidden. The cast holds because LinearLayout gives its children
        // LinearLayout.LayoutParams, which extend MarginLayoutParams.
        for (int i = 0; i < getChildCount(); i++) {
            View action = getChildAt(i);
            ((MarginLayoutParams) action.getLayoutParams()).bottomMargin = dp(12);
            action.setVisibility(GONE);
        }
        // As the last child it sits below every action in the vertical layout.
        addView(addButton);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Any child other than addButton is toggled, including views added after inflation.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != addButton) {
                child.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
        // A 45-degree turn makes the "+" read as an "x" while the menu is open.
        addButton.setRotation(expanded ? 45 : 0);
    }

    /**
     * The white "+" of the menu button.
     */
    private static class PlusDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int length;
        private final int stroke;

        PlusDrawable(int length, int stroke) {
            this.length = length;
            this.stroke = stroke;
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            // Both bars fill a length-by-length square from the canvas origin. For example, length
            // 21 and stroke 3 give half 10.5 and s 1.5, so the horizontal bar spans y 9 to 12.
            float half = length / 2f, s = stroke / 2f;
            canvas.drawRect(0, half - s, length, half + s, paint);
            canvas.drawRect(half - s, 0, half + s, length, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // Reporting the cross size as the intrinsic size lets the button's ImageView size the
            // drawable to exactly the square it paints.
            return length;
        }

        @Override
        public int getIntrinsicHeight() {
            return length;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the bar pixels are painted, so the rest of the bounds stays see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
