/*
 * Each click adds the lesson to the class-choosing activity's selected collection, or removes it
 * if present, and sets the row's checkbox image to checked or unchecked to match.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.view.View;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.Lesson;
import com.belvalin.ismileTeacher.view.ContactsChooseItemView;

class ContactLessonToggleListener implements View.OnClickListener {
	
	final ClassesChooseActivity.LessonAdapter2 adapter;
	final Lesson lesson;
	final ContactsChooseItemView itemView;

	ContactLessonToggleListener(ClassesChooseActivity.LessonAdapter2 adapter,
			Lesson lesson, ContactsChooseItemView itemView) {
		this.adapter = adapter;
		this.lesson = lesson;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		// The check relies on Lesson equality. Because add only runs after contains is false,
		// repeated clicks alternate the state and never add a duplicate.
		if (adapter.activity.selected.contains(lesson)) {
			adapter.activity.selected.remove(lesson);
			itemView.getCheckBox().setImageResource(
					R.drawable.child_checkbox_uncheck);
		} else {
			adapter.activity.selected.add(lesson);
			itemView.getCheckBox().setImageResource(
					R.drawable.child_checkbox_checked);
		}
	}
	
}
