/*
 * Marks a knowledge child row as chosen by switching its choose image to the focused icon.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_ui.homework.SelectKnowChildView;
import com.belvalin.ismileTeacher.R;

class KnowChooseClickListener implements View.OnClickListener {

    final HomeworkSelectKnowActivity.KnowAdapter owner;
    final SelectKnowChildView childView;

    KnowChooseClickListener(HomeworkSelectKnowActivity.KnowAdapter owner, SelectKnowChildView childView) {
        this.owner = owner;
        this.childView = childView;
    }

    @Override
    public void onClick(View v) {
        // Only the icon changes and no selection state is stored, so a second tap leaves the same
        // focused icon instead of clearing it.
        childView.getChooseImage().setImageResource(R.drawable.icon_select_know_choose_focus);
    }
}
