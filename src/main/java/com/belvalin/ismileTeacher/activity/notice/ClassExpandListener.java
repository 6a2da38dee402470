/*
 * Expands or collapses the contact section of one class row in the chooser list, and swaps the
 * arrow icon to match.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

import com.belvalin.foundation_ui.notice.ChooseClassItemView;
import com.belvalin.ismileTeacher.R;

class ClassExpandListener implements View.OnClickListener {

    final ClassAndStudentChooseActivity.ClassAdapter parent;
    final ChooseClassItemView view;

    ClassExpandListener(ClassAndStudentChooseActivity.ClassAdapter _parent, ChooseClassItemView _view) {
        parent = _parent;
        view = _view;
    }

    @Override
    public void onClick(View v) {

        // The contact section's visibility is the only state kept. Any value other than VISIBLE,
        // including INVISIBLE, counts as collapsed, so a click shows the section and sets the top
        // arrow.
        if (view.getContactLinear().getVisibility() == View.VISIBLE) {
            view.getContactLinear().setVisibility(View.GONE);
            view.getArrowImage().setImageResource(R.drawable.icon_select_class_arrow_bot);
        } else {
            view.getContactLinear().setVisibility(View.VISIBLE);
            view.getArrowImage().setImageResource(R.drawable.icon_select_class_arrow_top);
        }
    }
}
