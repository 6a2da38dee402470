/*
 * Shows one student's submitted homework to a teacher and plays its audio. initContent reads the
 * intent extras, wires up the header and the list, then starts LoadHomeworkDetailTask, which
 * passes homeworkId and recordId to apiClient.getStudentHomeworkInfo with a callback.
 * showHomeworkInfo turns a GetStudentHomeworkInfoResult into the title, the optional review header
 * and the adapter's rows. The adapter draws each row according to its type string. Audio playback
 * goes through playAudio and stopAudio, which share the mediaPlayer, playing and itemView fields.
 * The lifecycle methods pause, release and recreate the player, so mediaPlayer is null between
 * onStop and onRestart.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.dialog.ShowPopWindow;
import com.belvalin.foundation_ui.homework.HomeworkDetailHeader;
import com.belvalin.foundation_ui.homework.HomeworkDetailItemView;
import com.belvalin.foundation_ui.homework.MarkingHomeworkView;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoItem;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoResult;
import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师作业详情页
 * 
 */
public class HomeworkDetailActivity extends BaseActivity {
	private String className;// 班级名称
	/**
	 * Read from the "home_detail_type" extra. The value 1 adds the review header to the list and
	 * hides the marking bar; any other value leaves markingLayout as inflated.
	 */
	private int detailType = 0;// 详情类型
	private HeaderView headerView;
	private TextView homeworkNameText;// 作业名称
	private TextView markingText;// 作业批阅
	private ListView listView;
	private RelativeLayout nameLayout; //作业题目布局
	private LinearLayout markingLayout;//作业批阅布局
	private HomeworkDetailAdapter adapter;
	/**
	 * Avatar URL drawn on every row of the list; rows skip loading it when it is empty.
	 */
	private String studentImagePath;
	String recordId;//作业记录id
	private String homeworkId;//作业id
	String studentName ; // 学生名称
	private HomeworkDetailHeader detailHeader;
	private ShowPopWindow popWindow;// 批阅作业PopupWindow
	MediaPlayer mediaPlayer; // 音频播放器
	Handler handler;
	/**
	 * Set true as soon as playAudio starts loading a clip, before the clip is prepared, and set
	 * back to false when the path is empty.
	 */
	boolean playing = false; // 是否正在播放语音
	/**
	 * The row whose icons playAudio swaps; it must point at a row before playAudio is called,
	 * because playAudio uses it without a null check.
	 */
	HomeworkDetailItemView itemView;// 作业详情Item对象
	AnimationDrawable animationDrawable;
	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.homework_detail_activity);
		context = this;
		activityStack.addTempActivity(this);
		handler = new Handler();
		// The player is created before the first load so that playAudio and stopAudio have an
		// instance; onStop releases it and onRestart builds a new one.
		mediaPlayer = new MediaPlayer();
		readIntentExtras();
		initViews();
		initListView();
		// The views and the adapter must exist before the request starts, because showHomeworkInfo
		// writes into them.
		new LoadHomeworkDetailTask().execute();
	}

	/**
	 * 暂停媒体播放器
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (mediaPlayer != null) {
			// Only pauses, so the player keeps its prepared clip and position until onStop.
			mediaPlayer.pause();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// After onStop the field is null, so a fresh player in the Idle state replaces it when the
		// activity comes back.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mediaPlayer != null) {
			// Stop followed by release frees the native player; setting the field to null lets
			// onRestart see that a new player is needed.
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * 读取传入的数据
	 */
	private void readIntentExtras() {
		// 获得意图传过来的数据
		Intent intent = getIntent();
		className = intent.getStringExtra("classes_name");
		// Defaults to 0 when the extra is missing, which selects the layout with the marking bar.
		detailType = intent.getIntExtra("home_detail_type", 0);
		homeworkId = intent.getStringExtra("homeworkId");
		recordId = intent.getStringExtra("id");
		studentName = intent.getStringExtra("homeworkStudentName");
		studentImagePath = intent.getStringExtra("homeworkStudentImgPath");
	}

	/**
	 * 初始化UI
	 */
	private void initViews() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		homeworkNameText = (TextView) findViewById(R.id.homework_name_text);
		markingText = (TextView) findViewById(R.id.homework_marking_text);
		listView = (ListView) findViewById(R.id.list_view);
		nameLayout= (RelativeLayout) findViewById(R.id.homework_name_rel);
		markingLayout= (LinearLayout) findViewById(R.id.homework_marking_linear);
		// The header title is the student name from the intent, not the homework name.
		headerView.getMiddleText().setText(studentName);
		headerView.getLeftImage().setOnClickListener(
				new HomeworkDetailBackListener(this));//返回退出作业详情页监听
		markingText.setOnClickListener(
				new OpenMarkingClickListener(this));//批阅作业监听
	}

	/**
	 * 初始化内容
	 */
	private void initListView() {
		// 类型为1时，加载头部布局并隐藏批阅布局
		if (detailType == 1) {
			detailHeader = new HomeworkDetailHeader(context);
			// Added before setAdapter, since older ListView versions reject header views added
			// after an adapter is set. detailHeader stays null for every other detailType, and
			// showHomeworkInfo checks for that.
			listView.addHeaderView(detailHeader);
			markingLayout.setVisibility(View.GONE);

		}
		adapter = new HomeworkDetailAdapter();
		listView.setAdapter(adapter);
	}
	/**
	 * 显示批阅作业弹框
	 */
	private void showMarkingPopWindow(){
		popWindow = new ShowPopWindow(context);
		popWindow.setOutsideTouchable(true);
		// 设置允许在外点击消失
		popWindow.setFocusable(true);
		// Resize mode lets the window shrink when the soft keyboard opens, so the popup content
		// stays above the keyboard.
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
		MarkingHomeworkView view = new MarkingHomeworkView(context);
		popWindow.initPopWindow(view, R.style.AnimBtm);
		popWindow.setOnDismissListener(new DetailPopupDismissListener(this));
		// 设置背景颜色变暗
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole activity window to half opacity behind the popup;
		// DetailPopupDismissListener, registered above, is the hook that runs when the popup
		// closes.
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		// The popup is anchored to the root layout R.id.rel at the bottom and uses the AnimBtm
		// style for its animation.
		popWindow.showAtLocation((View) findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
	}
	/**
	 * 显示作业信息
	 * @param result
	 */
	void showHomeworkInfo(GetStudentHomeworkInfoResult result){
		homeworkNameText.setText("查看作业要求  ");
		// Appends the date formatted by DateUtils.formatDate after the fixed prompt text.
		homeworkNameText.append(DateUtils.formatDate(result.getCdate()));
		if(detailHeader!=null){
			detailHeader.getTextView().setText(result.getAccess());
			// Scores "0" to "3" each pick one of four marking icons. Score "4" hides the icon and
			// shows the returned-for-redo text instead. Any other value leaves the header icon
			// unchanged.
			if(StringHelper.isEqual(result.getScore(), "0")){
				detailHeader.getTypeImage().setImageResource(R.drawable.ic_teacher_marking1);
			}else if(StringHelper.isEqual(result.getScore(), "1")){
				detailHeader.getTypeImage().setImageResource(R.drawable.ic_teacher_marking2);
			}else if(StringHelper.isEqual(result.getScore(), "2")){
				detailHeader.getTypeImage().setImageResource(R.drawable.ic_teacher_marking3);
			}else if(StringHelper.isEqual(result.getScore(), "3")){
				detailHeader.getTypeImage().setImageResource(R.drawable.ic_teacher_marking4);
			}else if(StringHelper.isEqual(result.getScore(), "4")){
				detailHeader.getTypeImage().setVisibility(View.GONE);
				detailHeader.getTypeText().setVisibility(View.VISIBLE);
				detailHeader.getTypeText().setText("退回重做");
			}
			
		}
		//作业要求监听
		nameLayout.setOnClickListener(
				new OpenHomeworkShowClickListener(this,result));
		// When resources are present, non-blank text content is inserted as a type "0" row at
		// index 0 of the list from getStuResourceArray. For example, two resources plus text give
		// three rows, with the text first.
		if (result.getStuResourceArray() != null
				&& result.getStuResourceArray().size() > 0) {
			List<GetStudentHomeworkInfoItem> stuResourceArray  = result.getStuResourceArray();
		if(StringHelper.isNotEmpty(result.getContent().trim())){
			GetStudentHomeworkInfoItem item = new GetStudentHomeworkInfoItem();
			item.setType("0");
			item.setName(result.getContent());
			stuResourceArray.add(0, item);
		}
			adapter.setItems(stuResourceArray);
			adapter.notifyDataSetChanged();
		}else{
			//仅有文本时
			if(StringHelper.isNotEmpty(result.getContent().trim())){
			List<GetStudentHomeworkInfoItem> stuResourceArray = new ArrayList<GetStudentHomeworkInfoItem>();
			GetStudentHomeworkInfoItem item = new GetStudentHomeworkInfoItem();
			item.setType("0");
			item.setName(result.getContent());
			stuResourceArray.add(0, item);
			adapter.setItems(stuResourceArray);
			adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 播放语音
	 * 
	 * @param path
	 *            语音地址
	 * @param timeText
	 *            时间控件
	 */
	void playAudio(String path, TextView timeText) {
		try {
			// A clip that is still running is stopped first, so a new tap replaces it instead of
			// overlapping it.
			if (mediaPlayer.isPlaying()) {// 如果正在播放
				mediaPlayer.stop();// 停止

			}
			playing = true;// 置为播放状态
			// Swaps the play icon for a loading icon that spins while the clip is prepared; the
			// LinearInterpolator keeps the rotation speed constant.
			itemView.getAudioPlayImage().setVisibility(View.GONE);
			itemView.getAudioLoadImage().setVisibility(View.VISIBLE);
			itemView.getAudioLoadImage().setImageResource(R.drawable.ic_homework_video_load);
		    //等待语音加载动画
			Animation operatingAnim=AnimationUtils.loadAnimation(context, R.anim.download_rotate);
			LinearInterpolator lin = new LinearInterpolator();
			operatingAnim.setInterpolator(lin);
			itemView.getAudioLoadImage().startAnimation(operatingAnim);
			// reset returns the player to the Idle state, which setDataSource requires whether the
			// player was stopped, completed or never used.
			mediaPlayer.reset();// 回位
			if (StringHelper.isNotEmpty(path)) {
				mediaPlayer.setDataSource(path);// 指定播放资源
				mediaPlayer
						.setOnPreparedListener(new DetailAudioPreparedListener(
								this, timeText));
				// prepareAsync returns at once; DetailAudioPreparedListener holds the timeText
				// view and runs once the clip is ready.
				mediaPlayer.prepareAsync();// 以异步方式准备要播放的媒体
				mediaPlayer
						.setOnCompletionListener(new DetailAudioCompletionListener(
								this));
			} else {
				// An empty path cannot be played, so a toast is shown instead, and the icons and
				// the playing flag return to their idle state.
				Toast.makeText(context, "资源不能播放！", Toast.LENGTH_SHORT).show();
				playing = false;
				itemView.getAudioLoadImage().clearAnimation();
				itemView.getAudioLoadImage().setVisibility(View.GONE);
				itemView.getAudioPlayImage().setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			// Exceptions from setDataSource, or from player calls made in the wrong state, are
			// only printed.
			e.printStackTrace();
		}
	}

	/**
	 * 停止播放语音
	 */
	final void stopAudio() {
		try {

			// The isPlaying guard leaves a paused or already stopped player alone.
			if (mediaPlayer.isPlaying())// 如果正在播放
			{
				mediaPlayer.stop();// 停止

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 作业详情显示列表
	 * 
	 */
	class HomeworkDetailAdapter extends BaseAdapter {

		/**
		 * Lets holders of the adapter, such as the listeners built with this, reach the outer
		 * activity.
		 */
		final HomeworkDetailActivity activity = HomeworkDetailActivity.this;
		private List<GetStudentHomeworkInfoItem> items = new ArrayList<GetStudentHomeworkInfoItem>();

		public void setItems(List<GetStudentHomeworkInfoItem> items) {
			// Stores the caller's list reference, so later changes to that list appear after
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
			// Every row reports id 0, so row ids carry no identity.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GetStudentHomeworkInfoItem item = items.get(position);
			HomeworkDetailItemView view = null;
			// Recycled rows keep the state of the row they showed before, which is why each type
			// branch below sets the visibility of the sibling views explicitly.
			if (convertView != null) {
				view = (HomeworkDetailItemView) convertView;
			} else {
				view = new HomeworkDetailItemView(context);
			}
			// 加载学生头像
			if (StringHelper.isNotEmpty(studentImagePath)) {
				// The avatar is cached in memory; when the path is empty, a recycled row keeps
				// whatever image it showed before.
				imageLoader.displayImage(studentImagePath,
						view.getPhotoImage(),
						new DisplayImageOptions.Builder().cacheInMemory(true).build());
			}
			// 根据类型加载资源
			if (StringHelper.isEqual(item.getType(), "1")) {// 视频
				view.getFrameLayout().setVisibility(View.VISIBLE);
				view.getContentImage().setVisibility(View.INVISIBLE);
				view.getPlayImage().setVisibility(View.VISIBLE);
				view.getContentText().setVisibility(View.GONE);
				view.getAudioRel().setVisibility(View.GONE);
				view.getUnknowImage().setVisibility(View.GONE);
				// 播放视频监听
				view.getPlayImage().setOnClickListener(
						new DetailVideoPlayClickListener(this, item));
			} else if (StringHelper.isEqual(item.getType(), "5")) {// 图片
				view.getFrameLayout().setVisibility(View.VISIBLE);
				view.getContentImage().setVisibility(View.VISIBLE);
				view.getContentText().setVisibility(View.GONE);
				view.getPlayImage().setVisibility(View.GONE);
				view.getAudioRel().setVisibility(View.GONE);
				view.getUnknowImage().setVisibility(View.GONE);
				if (StringHelper.isNotEmpty(item.getPath())) {
					imageLoader.displayImage(
							item.getPath(), view.getContentImage(),
							new DisplayImageOptions.Builder().cacheInMemory(true).build());
				}
				//打开图片监听
				view.getContentImage().setOnClickListener(
						new DetailImageOpenClickListener(this, item));
			} else if (StringHelper.isEqual(item.getType(), "6")) {// 语音

				// This branch shows the audio block, hides the frame layout, and starts every
				// audio row with its duration text hidden.
				view.getAudioRel().setVisibility(View.VISIBLE);
				view.getFrameLayout().setVisibility(View.GONE);
				//隐藏播放时间
				view.getAudioTimeText().setVisibility(View.GONE);
				//语音播放监听
				view.getAudioRel().setOnClickListener(
						new DetailAudioToggleClickListener(this, view, item));
			} else if (StringHelper.isEqual(item.getType(), "0")) {// 文本
				view.getFrameLayout().setVisibility(View.VISIBLE);
				view.getContentImage().setVisibility(View.GONE);
				view.getPlayImage().setVisibility(View.GONE);
				view.getContentText().setVisibility(View.VISIBLE);
				// The name is parsed as HTML, so tags in the text content are rendered rather than
				// shown literally.
				view.getContentText().setText(Html.fromHtml(item.getName()));
				view.getUnknowImage().setVisibility(View.GONE);
				view.getAudioRel().setVisibility(View.GONE);
			} else {// unsupport
				view.getFrameLayout().setVisibility(View.VISIBLE);
				view.getContentImage().setVisibility(View.GONE);
				view.getUnknowImage().setVisibility(View.VISIBLE);
				view.getPlayImage().setVisibility(View.GONE);
				view.getAudioRel().setVisibility(View.GONE);
				view.getContentText().setVisibility(View.GONE);
				//预览图标未解析资源提示监听
				view.getUnknowImage().setOnClickListener(
						new PreviewUnsupportedListener(this));
			}
			return view;
		}
	}

	/**
	 *  网络请求，显示作业详情数据
	 *
	 *
	 */
	class LoadHomeworkDetailTask extends AsyncTask<Object, Object, Object>{

		/**
		 * Gives the response callback, which receives this task, a way to reach the outer
		 * activity.
		 */
		final HomeworkDetailActivity activity = HomeworkDetailActivity.this;

		@Override
		protected Object doInBackground(Object... params) {
			// The request runs on the worker thread with homeworkId and recordId from the intent.
			// Results arrive through HomeworkDetailResponseCallback, not through the task's return
			// value, which is always null.
			apiClient.getStudentHomeworkInfo(homeworkId,recordId, new HomeworkDetailResponseCallback(this));
			return null;
		}
	}
}
