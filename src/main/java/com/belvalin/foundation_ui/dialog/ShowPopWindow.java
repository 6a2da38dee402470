/*
 * Wraps a PopupWindow that shows a caller's view at full width and as tall as its content, dropped
 * below an anchor view. initPopWindow must run before showDropDown, since it sets the content,
 * size, animation and a background read through the stored context.
 */
package com.belvalin.foundation_ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvalin.foundation_ui.R;

public class ShowPopWindow extends PopupWindow {
    private View view;
    private Context context;

    public ShowPopWindow(Context context) {
        this.context = context;
    }

    /**
     * init pop window
     */
    public void initPopWindow(View view, int animationStyle) {
        /** set layout view */
        setContentView(view);
        /** set width and height **/
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        /** set anim style **/
        setAnimationStyle(animationStyle);
        /** set bg color **/
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.square_menu_bg)));
    }

    /**
     * show drop down
     */
    public void showDropDown(View parent, int x, int y) {
        // x and y offset the window from the anchor's bottom-left corner.
        showAsDropDown(parent, x, y);
    }
}
