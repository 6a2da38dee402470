/*
 * Lists the lessons passed in the "classes" intent extra and lets the user tick any of them.
 * initContent reads the extra and binds the views before building the adapter, because
 * setupLessonAdapter needs both listView and lessons. Ticks are kept in the activity's selected
 * list, which each row reads to choose its checkbox drawable. Per-row toggle listeners receive the
 * adapter, the lesson and the row view. Confirm and cancel go to listener classes on the bottom
 * text and the header's left image.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.model.Lesson;
import com.belvalin.ismileTeacher.view.ContactsChooseItemView;

import java.util.ArrayList;
import java.util.List;

public class ClassesChooseActivity extends BaseActivity {
	private HeaderView headerView;
	private ListView listView;
	private LessonAdapter2 adapter;
	private TextView bottomText;
	private List<Lesson> lessons;
	
	@Override
	protected void initContent(Bundle arg0) {
		setContentView(R.layout.classes_choose_activity);
		context = this;
		readIntentExtras();
		initViews();
		setupLessonAdapter();
	}

	private void readIntentExtras() {
		// Unchecked cast; the result is null when the extra is absent.
		lessons = (List<Lesson>)getIntent().getSerializableExtra("classes");
	}

	private void initViews() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		listView = (ListView) findViewById(R.id.list_view);
		bottomText = (TextView) findViewById(R.id.btm_text);
		headerView.getMiddleText().setText("班级选择");
		bottomText.setOnClickListener(new ClassesChooseConfirmListener(this));
		headerView.getLeftImage().setOnClickListener(new ClassesChooseCancelListener(this));
	}

	private void setupLessonAdapter() {
		adapter = new LessonAdapter2();
		// Without the extra the adapter keeps its initial empty list, so getCount returns 0
		// instead of throwing.
		if (lessons != null) {
			adapter.setLessons(lessons);
		}
		listView.setAdapter(adapter);
	}

	class LessonAdapter2 extends BaseAdapter {
		final ClassesChooseActivity activity = ClassesChooseActivity.this;
		private List<Lesson> lessons = new ArrayList<>();

		public void setLessons(List<Lesson> lessons) {
			this.lessons = lessons;
		}

		@Override
		public int getCount() {
			return lessons.size();
		}

		@Override
		public Object getItem(int i) {
			return lessons.get(i);
		}

		@Override
		public long getItemId(int i) {
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			final Lesson lesson = lessons.get(i);
			ContactsChooseItemView chooseItemView;
			// A recycled row is reused by casting, which relies on this list only ever holding
			// ContactsChooseItemView rows.
			if (view != null) {
				chooseItemView = (ContactsChooseItemView) view;
			} else {
				chooseItemView = new ContactsChooseItemView(context);
			}
			chooseItemView.getPhotoImage().setVisibility(View.GONE);
			chooseItemView.getIndexText().setVisibility(View.GONE);
			chooseItemView.getIndexDiver().setVisibility(View.GONE);

			chooseItemView.getContactName().setText(lesson.getName());
			// The checked state depends on Lesson's equals, because contains compares the row's
			// lesson against the ones in selected.
			chooseItemView.getCheckBox().setImageResource(selected.contains(lesson)
					? R.drawable.child_checkbox_checked : R.drawable.child_checkbox_uncheck);
			// Listeners are attached again on every bind, so a recycled row toggles the lesson it
			// now shows and not the one it showed before.
			chooseItemView.getCheckBox().setOnClickListener(new ContactLessonToggleListener(this, lesson, chooseItemView));
			chooseItemView.getContactLinear().setOnClickListener(new ClassesLessonToggleListener(this, lesson, chooseItemView));
			return chooseItemView;
		}
	}

	/**
	 * Shared between the activity and its adapter rows; it starts empty each time the activity is
	 * created.
	 */
	List<Lesson> selected = new ArrayList<>();
}
