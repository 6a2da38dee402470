/*
 * Lets the user pick a course and a class, then returns the chosen class id. On start it binds a
 * course grid and a class grid to adapters over the courses and classes lists and starts
 * LoadCoursesTask. LoadClassesTask fetches classes for a given course id. Item clicks go to
 * CourseItemClickListener and ClassItemClickListener, which receive this activity and so can reach
 * its package-private lists, adapters and selectedClassId. The send button returns selectedClassId
 * under "class_id" with result code 19.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.FilterContactAdapter;
import com.belvalin.ismileTeacher.adapter.FilterCourseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterContactActivity extends BaseActivity {

	private HeaderView headerView;
	private GrapeGridview courseGrid, classGrid;
	private TextView sendView;
	private String userId;

	FilterCourseAdapter courseAdapter;
	FilterContactAdapter contactAdapter;
	String selectedClassId;
	List<SimpleCourseResult> courses = new ArrayList<SimpleCourseResult>();
	List<SimpleClassesItem> classes = new ArrayList<SimpleClassesItem>();

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_filter_contact);

		// The cast assumes the stored user id is a String.
		userId = (String) userSession.getAccountSettings().getUserId().get();
		initViews();
		// The course load starts before the class grid's adapter is attached. Both adapters are
		// created over the courses and classes fields.
		setAdaptersAndLoadCourses();
		setItemClickListeners();
	}

	private void setItemClickListeners() {
		courseGrid.setOnItemClickListener(new CourseItemClickListener(this));
		classGrid.setOnItemClickListener(new ClassItemClickListener(this));
	}

	private void setAdaptersAndLoadCourses() {
		courseAdapter = new FilterCourseAdapter(this, courses);
		courseGrid.setAdapter(courseAdapter);
		new LoadCoursesTask().execute();

		contactAdapter = new FilterContactAdapter(this, R.layout.filter_contact_item, classes);
		classGrid.setAdapter(contactAdapter);
	}

	private void initViews() {
		headerView = (HeaderView) findViewById(R.id.filter_contact_headview);
		courseGrid = (GrapeGridview) findViewById(R.id.course_choose_gridview);
		classGrid = (GrapeGridview) findViewById(R.id.class_choose_gridview);
		sendView = (TextView) findViewById(R.id.filter_send_view);

		headerView.getMiddleText().setText(R.string.filter_contact_title);

		// This activity listens for both views, and onClick tells them apart by object identity.
		headerView.getLeftImage().setOnClickListener(this);
		sendView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if (v == sendView) {
			Intent intent = new Intent();
			// selectedClassId stays null unless something sets it, and is sent as it is.
			intent.putExtra("class_id", selectedClassId);
			// 19 is a custom result code, not RESULT_OK. ContactsFragment's handler checks only
			// request code 18 and non-null data.
			this.setResult(19, intent);
			this.finish();
		} else if (v == headerView.getLeftImage()) {
			this.finish();
		}
	}

	/**
	 * The dialog only covers issuing the request, because doInBackground returns as soon as
	 * getSimpleCourseList is called.
	 */
	class LoadCoursesTask extends AsyncTask<Object, Object, Object> {
		final FilterContactActivity activity = FilterContactActivity.this;
		Dialog progressDialog = DialogFactory.createProgressDialog(FilterContactActivity.this, "正在加载...");;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);

			progressDialog.dismiss();			
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The task itself is passed to CourseListCallback; the task's activity field is the
			// route back to this activity.
			apiClient.getSimpleCourseList(userId, new CourseListCallback(this));
			return null;
		}
	}
	
	/**
	 * Takes a course id as its first parameter and requests that course's knowledge points and
	 * classes, with AddClassesCallback handling the reply. As with course loading, the dialog only
	 * covers issuing the request.
	 */
	class LoadClassesTask extends AsyncTask<String, Object, Object> {
		final FilterContactActivity activity = FilterContactActivity.this;
		Dialog progressDialog = DialogFactory.createProgressDialog(FilterContactActivity.this, "正在加载...");;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);

			progressDialog.dismiss();
		}

		@Override
		protected Object doInBackground(String... params) {
			// The null result from loadClassesByCourse is ignored by onPostExecute.
			return loadClassesByCourse(params);
		}

		protected Object loadClassesByCourse(String... params) {
			// Throws ArrayIndexOutOfBoundsException if execute was called with no arguments.
			String courseId = params[0];

			apiClient.getSimpleKnowlAndClassesList(courseId, new AddClassesCallback(this));

			return null;
		}
	}
}
