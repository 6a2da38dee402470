/*
 * Marks a knowledge group and all its children as chosen: the item's class image and each child
 * view's choose image are set to their focused icons. It never unselects and keeps no selection
 * state; only the icons change.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_ui.homework.SelectKnowChildView;
import com.belvalin.foundation_ui.homework.SelectKnowItemView;
import com.belvalin.ismileTeacher.R;

import java.util.List;

class SelectKnowItemClickListener implements View.OnClickListener {
    final HomeworkSelectKnowActivity.KnowAdapter adapter;
    final SelectKnowItemView itemView;
    final List childViews;

    SelectKnowItemClickListener(HomeworkSelectKnowActivity.KnowAdapter adapter, SelectKnowItemView itemView, List childViews) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.childViews = childViews;
    }

    @Override
    public void onClick(View v) {
        itemView.getClassChooseImage().setImageResource(R.drawable.icon_select_class_choose_focus);
        // The raw List is cast element by element; any entry that is not a SelectKnowChildView
        // throws ClassCastException.
        for (Object childView : childViews) {
            ((SelectKnowChildView) childView).getChooseImage().setImageResource(R.drawable.icon_select_know_choose_focus);
        }
    }
}
