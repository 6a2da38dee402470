/*
 * Shows a popup menu whose items are supplied by the caller. initPopWindow creates an empty
 * vertical LinearLayout as content, addItemView appends views to it top to bottom, and
 * showDropDown shows it below an anchor. initPopWindow must come first, since setViewBackRes and
 * addItemView otherwise dereference a null container. Calling initPopWindow again replaces the
 * container and drops earlier items.
 */
package com.belvalin.foundation_ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvalin.foundation_ui.R;

public class MenuPopWindow extends PopupWindow {
    private Context context;
    private LinearLayout linearLayout;

    public MenuPopWindow(Context context) {
        this.context = context;
    }

    public void initPopWindow(int width, int height) {
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);


        setContentView(linearLayout);
        linearLayout.setBackgroundResource(R.color.header_blue_bg);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimTools);
        // The window background is transparent, so the visible color comes from the container's
        // resource, set above or later by setViewBackRes.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
    }

    public void setViewBackRes(int id) {
        linearLayout.setBackgroundResource(id);
    }

    public void addItemView(View view) {
        linearLayout.addView(view);
    }

    public void showDropDown(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
    }
}
