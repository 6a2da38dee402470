/*
 * Toggles a knowledge group row between expanded and collapsed by showing or hiding its child list
 * and divider line and flipping its arrow icon.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_ui.homework.SelectKnowItemView;
import com.belvalin.ismileTeacher.R;

class KnowExpandClickListener implements View.OnClickListener {

    final HomeworkSelectKnowActivity.KnowAdapter owner;
    final SelectKnowItemView itemView;

    KnowExpandClickListener(HomeworkSelectKnowActivity.KnowAdapter owner, SelectKnowItemView itemView) {
        this.owner = owner;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // The child list's current visibility is the only state kept. A visible list collapses,
        // GONE or INVISIBLE expands, and the arrow points up while expanded.
        if (itemView.getKnowLinear().getVisibility() == View.VISIBLE) {
            itemView.getLineImage().setVisibility(View.GONE);
            itemView.getKnowLinear().setVisibility(View.GONE);
            itemView.getClassArrowImage().setImageResource(R.drawable.icon_select_class_arrow_bot);
        } else {
            itemView.getLineImage().setVisibility(View.VISIBLE);
            itemView.getKnowLinear().setVisibility(View.VISIBLE);
            itemView.getClassArrowImage().setImageResource(R.drawable.icon_select_class_arrow_top);
        }
    }
}
