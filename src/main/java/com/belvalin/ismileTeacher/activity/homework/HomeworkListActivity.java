/*
 * Shows a teacher's paged list of student homework submissions, with a count of those still
 * waiting for review. LoadHomeworkListTask sends the teacher id, course and class filters, date
 * range, pageIndex and pageSize to apiClient.getStudentHomeworkList. showHomeworkList merges each
 * page into homeworkItems and updates the pending count and the empty state. The list reloads from
 * page 0 on start, in onResume when AppFlags reports updated homework, and when the filter screen
 * returns with request code 10. The adapter picks each row's status display and click listener
 * from its hadAccess value.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.homework.HomeworkListItemView;
import com.belvalin.foundation_ui.refresh.RefreshListView;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;
import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.flags.AppFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师作业列表
 * 
 */
public class HomeworkListActivity extends BaseActivity {
	private HeaderView headerView;
	private RefreshListView refreshListView;
	private TextView countText;
	private LinearLayout emptyLayout;
	private ImageView emptyImage;
	private TextView emptyText;

	Handler handler;
	private HomeworkListAdapter adapter;// 作业目录adapter
	/**
	 * Request code matched in onActivityResult to recognise a result coming back from the filter
	 * screen.
	 */
	public static int filterRequestCode = 10;
	/**
	 * Zero-based page number sent to the server; resetting it to 0 makes the next result replace
	 * the list instead of extending it.
	 */
	int pageIndex = 0;// 当前页
	private int pageSize = 10;// 每页最大数
	/**
	 * Running total of unreviewed items across every page loaded since the last page 0.
	 */
	private int pendingCount = 0;// 待批阅数量

	private List<String> classIds = new ArrayList<String>();// 班级id集合
	private String courseId;// 课程id
	private long startDate;// 开始日期
	private long endDate;// 截止日期
	private String userId;// 老师id
	private List<GetStudentHomeworkResult.GetStudentHomeworkItem> homeworkItems = new ArrayList<GetStudentHomeworkResult.GetStudentHomeworkItem>();

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.homework_list_activity);
		context = this;
		// The teacher id is read once from the session settings and sent with every list request.
		userId = (String) userSession.getAccountSettings().getUserId().get();
		handler = new Handler();
		initViews();
		initListView();
		// Passing true shows the blocking progress dialog instead of the pull-to-refresh
		// indicator.
		new LoadHomeworkListTask(true).execute();
	}

	/**
	 * 初始化UI
	 */
	private void initViews() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		refreshListView = (RefreshListView) findViewById(R.id.refresh_list);
		countText = (TextView) findViewById(R.id.homework_count_text);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_linear);
		emptyImage = (ImageView) findViewById(R.id.empty_image);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyImage.setImageResource(R.drawable.icon_empty_1);
		emptyText.setText("作业都批完了，老师辛苦了！");
		headerView.getMiddleText().setText("作业列表");
		headerView.getLeftImage().setOnClickListener(
				new FinishClickListener2(this));// 退出作业列表
		headerView.getRightImage().setVisibility(View.VISIBLE);
		headerView.getRightImage().setImageResource(
				R.drawable.icon_header_select_white);
		headerView.getRightImage().setOnClickListener(
				new SelectHomeworkClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 标志为true时，重新加载作业列表
		if (AppFlags.getInstance().isHomeworkUpdated()) {
			pageIndex = 0;
			new LoadHomeworkListTask(true).execute();
			// The flag is cleared only after the reload has started, so one change triggers one
			// reload.
			AppFlags.getInstance().setHomeworkUpdated(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned intent with this request code replaces all four filters, whatever the
		// result code, and the list restarts from page 0.
		if (requestCode == filterRequestCode && data != null) {
			courseId = data.getStringExtra("course_id");
			classIds = data.getStringArrayListExtra("class_id");
			startDate = data.getLongExtra("startDate", 0);
			// Missing dates default to 0, which doInBackground treats as no date range.
			endDate = data.getLongExtra("endDate", 0);
			pageIndex = 0;
			new LoadHomeworkListTask(true).execute();
		}
	}

	/**
	 * 初始化列表及刷新
	 */
	private void initListView() {
		adapter = new HomeworkListAdapter();
		refreshListView.setAdapter(adapter);
		refreshListView
				.setOnRefreshListener(new HomeworkRefreshListener2(this));
	}

	/**
	 *显示作业列表
	 *@param result
	 *
	 */
	void showHomeworkList(List<GetStudentHomeworkResult.GetStudentHomeworkItem> result) {
		// Page 0 restarts the count and later pages add to it. For example, 3 unreviewed items on
		// page 0 and 2 on page 1 show 5.
		if (pageIndex == 0) {
			pendingCount = 0;
		}
		for (GetStudentHomeworkResult.GetStudentHomeworkItem homeworkItem : result) {
			// Only hadAccess "0" counts as pending; rows with "3", which the adapter labels as
			// returned for redo, are not counted.
			if (StringHelper.isEqual(homeworkItem.getHadAccess(), "0"))// 未批阅
				pendingCount = pendingCount + 1;
		}
		if (pendingCount > 0) {
			countText.setVisibility(View.VISIBLE);
			countText.setText(String.format("您还有%s条作业待批阅", pendingCount));
		} else {
			countText.setVisibility(View.GONE);
		}
		if (pageIndex == 0) {
			// Page 0 keeps the result list itself, so the addAll calls for later pages grow that
			// same list.
			homeworkItems = result;
		} else {
			homeworkItems.addAll(result);
		}
		// An empty first page shows the empty hint in place of the list; an empty later page
		// leaves the existing rows visible.
		if (homeworkItems != null && homeworkItems.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
			adapter.setItems(homeworkItems);
			adapter.notifyDataSetChanged();
		} else {
			// 显示空白提示页
			emptyLayout.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 作业列表adapter
	 * 
	 * 
	 */
	class HomeworkListAdapter extends BaseAdapter {
		final HomeworkListActivity listActivity = HomeworkListActivity.this;
		private List<GetStudentHomeworkResult.GetStudentHomeworkItem> items = new ArrayList<GetStudentHomeworkResult.GetStudentHomeworkItem>();

		public void setItems(List<GetStudentHomeworkResult.GetStudentHomeworkItem> items) {
			// Stores the list reference, so rows appended to homeworkItems appear after
			// notifyDataSetChanged.
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GetStudentHomeworkResult.GetStudentHomeworkItem item = items.get(position);
			HomeworkListItemView view = null;
			if (convertView != null) {
				view = (HomeworkListItemView) convertView;
			} else {
				view = new HomeworkListItemView(context);
			}
			view.getStudentNameText().setText(item.getName());
			view.getTimeText().setText(
					"提交日期:" + DateUtils.formatDate(item.getCdate()));
			if (StringHelper.isNotEmpty(item.getImg())) {
				imageLoader.displayImage(
						item.getImg(),
						view.getLeftImage(),
						new DisplayImageOptions.Builder()
								.showImageOnLoading(R.drawable.default_avatar_200)
								.cacheInMemory(true).build());
			} else {
				// Without an image URL the default avatar is set directly, so a recycled row does
				// not keep the previous student's photo.
				view.getLeftImage().setImageResource(R.drawable.default_avatar_200);
			}
			// hadAccess "1" means reviewed: the status text is hidden and the score picks a
			// marking icon. Scores "3" and "4" both use the fourth icon, and other scores leave
			// the icon from the recycled row.
			if (StringHelper.isEqual(item.getHadAccess(), "1")) {// 已批阅
				view.getMarkingStatusText().setVisibility(View.GONE);
				view.getMarkingTypeImage().setVisibility(View.VISIBLE);
				if (StringHelper.isEqual(item.getScore(), "0")) {
					view.getMarkingTypeImage().setImageResource(
							R.drawable.ic_teacher_marking1);
				} else if (StringHelper.isEqual(item.getScore(), "1")) {
					view.getMarkingTypeImage().setImageResource(
							R.drawable.ic_teacher_marking2);
				} else if (StringHelper.isEqual(item.getScore(), "2")) {
					view.getMarkingTypeImage().setImageResource(
							R.drawable.ic_teacher_marking3);
				} else if (StringHelper.isEqual(item.getScore(), "3")) {
					view.getMarkingTypeImage().setImageResource(
							R.drawable.ic_teacher_marking4);
				} else if (StringHelper.isEqual(item.getScore(), "4")) {
					view.getMarkingTypeImage().setImageResource(
							R.drawable.ic_teacher_marking4);
				}
				// 已批阅作业点击监听
				view.getHomeworkRel().setOnClickListener(
						new HomeworkItemClickListener(this, item));
			} else { // 未批阅
				// 学生行加载A.退回重做 B.未批阅 情况
				if (StringHelper.isEqual(item.getHadAccess(), "3")) {// 退回重做
					view.getMarkingStatusText().setVisibility(View.VISIBLE);
					view.getMarkingTypeImage().setVisibility(View.GONE);
					view.getMarkingStatusText().setText("退回重做");
					//退回重做作业点击监听
					view.getHomeworkRel().setOnClickListener(
							new HomeworkItemSecondClickListener(this, item));
				} else { // 未批阅
					view.getMarkingStatusText().setText("未批阅");
					view.getMarkingStatusText().setVisibility(View.VISIBLE);
					view.getMarkingTypeImage().setVisibility(View.GONE);
					//未批阅监听
					view.getHomeworkRel().setOnClickListener(
							new HomeworkItemReviewClickListener(this, item));
				}
			}
			return view;
		}
	}

	/**
	 * 网络请求，加载作业列表数据
	 * 
	 * 
	 */
	class LoadHomeworkListTask extends AsyncTask<Object, Object, Object> {
		final HomeworkListActivity listActivity = HomeworkListActivity.this;
		boolean showProgress = false;
		/**
		 * The dialog is built when the task is constructed, so each LoadHomeworkListTask owns its
		 * own dialog.
		 */
		private Dialog progressDialog = DialogFactory.createProgressDialog(
				context, "正在加载...");

		LoadHomeworkListTask(boolean showProgress) {
			this.showProgress = showProgress;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The pending count is hidden while loading; showHomeworkList shows it again when the
			// count is above 0.
			countText.setVisibility(View.GONE);
			if (showProgress)
				progressDialog.show();
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// A task started without the progress dialog is treated as a pull-to-refresh, so the
			// list's refresh indicator is closed instead.
			if (showProgress)
				progressDialog.dismiss();
			else
				refreshListView.onRefreshFinish();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String endDateTime = "";
			String startTime = "";
			// Dates are formatted only when both are set; if either is 0, both strings stay empty
			// and no range is sent. endDateTime holds the formatted startDate and startTime holds
			// the formatted endDate, and they are passed to the API in that order.
			if (startDate != 0 && endDate != 0) {
				endDateTime = DateUtils.formatDate(startDate);
				startTime = DateUtils.formatDate(endDate);
			}
			// Page index and page size are sent as strings. Results arrive through
			// HomeworkFetchCallback, which receives this task, while the task itself returns null.
			apiClient.getStudentHomeworkList(
					userId, courseId, endDateTime, startTime,
					String.valueOf(pageIndex), String.valueOf(pageSize),
					classIds, new HomeworkFetchCallback(this));
			return null;
		}
	}
}
