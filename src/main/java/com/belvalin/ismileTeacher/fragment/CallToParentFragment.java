/*
 * A bottom-anchored, full-width dialog that lists parents to call. onCreateView inflates the
 * sheet, keeps its row container and wires the cancel button. onActivityCreated then adds one row
 * per BoundParent, each with a ParentDialListener. onStart widens the window to the screen and
 * clears its background. The list must be handed in through setParents before the dialog is shown,
 * because rows are built from it only after the view exists.
 */
package com.belvalin.ismileTeacher.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.BoundParent;
import com.belvalin.ismileTeacher.R;

import java.util.ArrayList;

public class CallToParentFragment extends DialogFragment {

    /**
     * The context argument is not used, and the new instance has no parents set.
     */
    public static CallToParentFragment newInstance(Context context) {
        return new CallToParentFragment();
    }

    /**
     * Must be set through setParents before the dialog is shown; it is null when the system
     * recreates the dialog, and then no rows are added.
     */
    private ArrayList<BoundParent> parents;

    private LinearLayout container;

    /**
     * A public no-argument constructor lets the framework recreate the fragment, in which case
     * parents stays null.
     */
    public CallToParentFragment() {

    }

    public void setParents(ArrayList<BoundParent> parents) {
        this.parents = parents;
    }

    /**
     * Rows are built here because onCreateView has already run and set container, which is needed
     * by the addView call below.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (parents == null) {
            return;
        }
        for (BoundParent p : parents) {
            View item = LayoutInflater.from(getActivity()).inflate(
                    R.layout.call_to_parent_item, null, false);
            TextView name = (TextView) item
                    .findViewById(R.id.call_to_parent_item_view);

            // The label takes the first non-empty value of real name, nickname and user name. If
            // all three are empty, the row keeps the layout's default text but still gets the dial
            // listener.
            if (StringHelper.isNotEmpty(p.getParent_truename())) {// 有真是姓名显示真实姓名
                name.setText(p.getParent_truename());
            } else if (StringHelper.isNotEmpty(p.getParent_nickname())) {// 没有真实姓名显示昵称
                name.setText(p.getParent_nickname());
            } else if (StringHelper.isNotEmpty(p.getParent_name())) {// 没有昵称显示用户名
                name.setText(p.getParent_name());
            }
            name.setOnClickListener(new ParentDialListener(this, p));
            container.addView(item);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_to_parent,
                container, false);

        this.container = (LinearLayout) view
                .findViewById(R.id.call_to_parent_lay);
        TextView cancel = (TextView) view.findViewById(R.id.call_to_parent_cancel);
        cancel.setOnClickListener(new DismissClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width of the activity's default display becomes the dialog width, so the sheet spans
        // the screen, and gravity BOTTOM pins it to the lower edge.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams p = getDialog().getWindow()
                .getAttributes();
        p.width = dm.widthPixels;
        p.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(p);
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout shows.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
}
