/*
 * A round ImageButton whose background is a state list of two oval drawables, one for the pressed
 * colour and one for the normal colour, each read from an XML attribute or taken from a default.
 * The icon and the content description also come from attributes. The size is fixed at 56 dp, or
 * 40 dp when fab_size is 1, and onMeasure reports that size whatever the parent asks.
 */
package com.belvalin.foundation_ui.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.belvalin.foundation_ui.R;

/**
 * 悬浮按钮: a round button with an icon (attributes fab_icon, fab_colorNormal,
 * fab_colorPressed, fab_size normal|mini, fab_title).
 */
public class FloatingActionButton extends ImageButton {
    private final int size;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton);
        int colorNormal = a.getColor(R.styleable.FloatingActionButton_fab_colorNormal, 0xFF2F7CD8);
        int colorPressed = a.getColor(R.styleable.FloatingActionButton_fab_colorPressed, 0xFF1E5FAA);
        // Any fab_size value other than 1 gives the normal size.
        boolean mini = a.getInt(R.styleable.FloatingActionButton_fab_size, 0) == 1;
        if (a.hasValue(R.styleable.FloatingActionButton_fab_icon)) {
            setImageDrawable(a.getDrawable(R.styleable.FloatingActionButton_fab_icon));
        }
        // When fab_title is absent this is null, and the button has no description.
        setContentDescription(a.getString(R.styleable.FloatingActionButton_fab_title));
        a.recycle();
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mini ? 40 : 56,
                getResources().getDisplayMetrics());
        setColors(colorNormal, colorPressed);
        setScaleType(ScaleType.CENTER);
    }

    void setColors(int colorNormal, int colorPressed) {
        StateListDrawable background = new StateListDrawable();
        // The pressed state goes first because a StateListDrawable uses the first matching entry,
        // and the empty state set that follows matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
        background.addState(new int[0], circle(colorNormal));
        setBackgroundDrawable(background);
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        return circle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so the layout's width and height settings do not change
        // the button's size.
        setMeasuredDimension(size, size);
    }
}
