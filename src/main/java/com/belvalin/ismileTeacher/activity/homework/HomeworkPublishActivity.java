/*
 * Lets a teacher put together and publish homework. There are selection grids and popups for
 * courses, classes and knowledge-linked classes, a deadline picker, a remark, and attachments:
 * images, recorded audio and files picked through the media base class. Attachments go into three
 * lists by type code ("1", "5", "6"), and these lists feed both the rows in resLinear and the
 * thumbnail grid. uploadAll sends the files one at a time, spinning on the shared volatile
 * uploading flag and checking uploadCancelled before each file; then submitHomework sends the
 * assignment with the class, knowledge-class and resource ids. One MediaPlayer field is shared by
 * all audio rows; it is paused on pause and released on stop.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiniu.android.storage.UploadOptions;
import com.belvalin.foundation_ui.DateObject;
import com.belvalin.foundation_ui.DateWeekPicker;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.HomeworkRecordLayout;
import com.belvalin.foundation_ui.dialog.ShowPopWindow;
import com.belvalin.foundation_ui.dialog.UploadFileLayoutView;
import com.belvalin.foundation_ui.floatingactionbutton.FloatingActionButton;
import com.belvalin.foundation_ui.floatingactionbutton.FloatingActionsMenu;
import com.belvalin.foundation_ui.homework.HomeWorkImageView;
import com.belvalin.foundation_ui.homework.HomeworkResItemView;
import com.belvalin.foundation_ui.homework.HomeworkSelectClassItem;
import com.belvalin.foundation_ui.homework.SelectClassDialogView;
import com.belvalin.foundation_util.model.ResourceLocalItem;
import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;
import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.foundation_util.helpers.BitmapUtils;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.recorder.AudioRecorder;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.mediaSupport.MediaSupportActivity;
import com.belvalin.ismileTeacher.model.HomeworkResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

public class HomeworkPublishActivity extends MediaSupportActivity {

	/**
	 * Modes decide how ClassAdapter and CourseAdapter draw items. In ClassAdapter only
	 * MODE_CLASS_SELECT, and in CourseAdapter only MODE_COURSE_SELECT, gives items selected or
	 * unselected colors and a click listener. Every other mode draws each item highlighted with no
	 * click listener.
	 */
	public static final int MODE_COURSE = 0;
	public static final int MODE_CLASS = 1;
	public static final int MODE_KNOWLEDGE = 2;
	public static final int MODE_CLASS_SELECT = 3;
	public static final int MODE_COURSE_SELECT = 4;

	private HeaderView headerView;
	private ImageView courseImage, classImage, knowImage;
	private GrapeGridview courseGrid, classGrid, knowGrid;
	private RelativeLayout selectTimeLayout;
	TextView selectTimeText;
	EditText editText;
	private LinearLayout resLinear;
	private TextView submitText;
	private GridView resGrid;

	private FloatingActionsMenu actionsMenu;
	private FloatingActionButton actionD, actionC, actionB, actionA;
	private CourseAdapter courseAdapter;
	private ClassAdapter classAdapter, knowAdapter;
	private ResourceAdapter resAdapter;

	ShowPopWindow classPopup, coursePopup, datePopup, uploadPopup;
	UploadFileLayoutView uploadLayout;

	/**
	 * resourceType holds the type code of the latest attachment added: "1" from onExtraResult, "5"
	 * from onFileResult, "6" from recorded audio. Both refresh methods set it back to null once
	 * all three lists are empty. fileTargetId is the target for type "1" and "6" uploads, and
	 * videoTargetId is the target for type "5".
	 */
	String fileTargetId, videoTargetId, resourceType;
	long elapsedMillis;
	MediaPlayer audioPlayer;
	HomeworkResItemView playingItemView;
	/**
	 * Rebuilt by each refreshAttachments call; it holds only the audio rows, not the image rows.
	 */
	List<HomeworkResItemView> resItemViews;

	private String userId;
	String courseId;
	private HomeworkSelectClassItem selectClassItem;
	String remark;

	HomeworkRecordLayout recordLayout;
	Timer recordTimer;
	Handler uiHandler;
	AudioRecorder recorder;
	float downX, downY;
	String recordPath;

	/**
	 * These lists are read by the refresh methods, uploadAll and deleteTempFiles. The order within
	 * each list is the order its files are uploaded in.
	 */
	List<HomeworkResource> imageResources = new ArrayList<HomeworkResource>();
	List<HomeworkResource> audioResources = new ArrayList<HomeworkResource>();
	List<HomeworkResource> videoResources = new ArrayList<HomeworkResource>();

	Map<String, SimpleKnowlAddClassesResult> knowlAddResults = new HashMap<String, SimpleKnowlAddClassesResult>();
	/**
	 * Drives the selected colors in ClassAdapter's MODE_CLASS_SELECT and is passed unchanged to
	 * arrangeHomework.
	 */
	List<String> selectedClassIds = new ArrayList<String>();
	/**
	 * Filled from the IDs in knowClasses at submit time.
	 */
	private List<String> classIds = new ArrayList<String>();//用户选择的知识点id

	List<String> resourceIds =  new ArrayList<String>();

	List<SimpleCourseResult> courses = new ArrayList<SimpleCourseResult>();
	List<SimpleCourseResult> selectedCourses = new ArrayList<SimpleCourseResult>();
	/**
	 * Replaced as a whole by the list returned for request code 12 in onActivityResult.
	 */
	List<SimpleClassesItem> knowClasses = new ArrayList<SimpleClassesItem>();
	List<SimpleClassesItem> classList = new ArrayList<SimpleClassesItem>();

	boolean audioLoading = false;
	int recordTick = 0;
	int mode = MODE_CLASS;
	/**
	 * Volatile because uploadAll spins reading these flags while other code changes them. Without
	 * volatile, a spinning thread may keep seeing a stale value.
	 */
	volatile boolean uploading = false;
	int uploadCount = 0, uploadIndex = 0, uploadTotal = 0;
	volatile boolean uploadCancelled = false;
	List<ResourceLocalItem> localResources = new ArrayList<ResourceLocalItem>();

	String title = "";
	/**
	 * Built with the same expression initViews writes into selectTimeText, so the stored label and
	 * the shown text agree at start.
	 */
	String selectedDateLabel = DateObject.getDayOfDaykCN(1) + "(" + DateUtils.formatDate(new Date(), "MM月dd日") + ")";
	long selectedDateMillis = System.currentTimeMillis();
	int recordState = 1;
	long createdTime = System.currentTimeMillis();
	Handler recordHandler = new RecordTimerHandler(this);

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.homework_publish_activity);

		// context must be set before the init calls below, since the popups they build use it.
		// Handler() binds to the looper of the thread that creates it, so later posts to uiHandler
		// run on this thread.
		context = this;
		userId = userSession.getAccountSettings().getUserId().get();
		uiHandler = new Handler();
		recorder = new AudioRecorder();

		// initViews must run first: initClickListeners and initAdapters use the views it looks up,
		// and a view still null would throw.
		initViews();
		initClickListeners();
		initAdapters();

		initUploadPopup();
		initDatePopup();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with non-null data is handled. For request 12 the extra replaces
		// knowClasses, and the knowledge grid shows it.
		if (resultCode == RESULT_OK) {
			if (requestCode == 12) {//知识点关联班级
				if (data != null) {
					knowClasses =  (List<SimpleClassesItem>)data.getSerializableExtra("knowl_add_classes_item");
					updateKnowledgeList(knowClasses);
				}
			} else if (requestCode == 15) {
				// A non-empty path becomes a type "6" resource named after its last path segment;
				// for example, "rec/a1.amr" gives "a1.amr".
				if (data != null) {
					String audioName = data.getStringExtra("record_audio_name");//音频的文件名
					if (StringHelper.isNotEmpty(audioName)) {
						resourceType = "6";
						HomeworkResource audioResource = new HomeworkResource();
						audioResource.setResourceNm(new File(audioName).getName());
						audioResource.setResourceType("6");
						audioResource.setResourcePath(audioName);
						audioResources.add(audioResource);
						refreshAttachments();
					}
				}
			}
		}
	}

	/**
	 * Pausing keeps the player so playback can go on. onStop below releases it and drops the
	 * reference. After that, a new one is created when audio is attached or played.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (audioPlayer != null) {
			audioPlayer.pause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (audioPlayer != null) {
			audioPlayer.stop();
			audioPlayer.release();
			audioPlayer = null;
		}
	}

	private void initViews() {
		headerView = (HeaderView)findViewById(R.id.header_view);

		//课程布局 and 班级布局  and 知识点布局
		courseImage = (ImageView)findViewById(R.id.publish_select_course_image);
		classImage = (ImageView)findViewById(R.id.publish_select_class_image);
		knowImage = (ImageView)findViewById(R.id.publish_select_know_image);
		courseGrid = (GrapeGridview)findViewById(R.id.select_course_grid);
		classGrid = (GrapeGridview)findViewById(R.id.select_class_grid);
		knowGrid = (GrapeGridview)findViewById(R.id.select_know_grid);

		//截止日期布局
		selectTimeLayout = (RelativeLayout)findViewById(R.id.publish_select_time_rel);
		selectTimeText = (TextView)findViewById(R.id.publish_select_time_text);

		selectTimeText.setText(DateObject.getDayOfDaykCN(1) + "(" + DateUtils.formatDate(new Date(), "MM月dd日") + ")");
		editText = (EditText)findViewById(R.id.publish_edit);
		submitText = (TextView)findViewById(R.id.homework_submit_text);
		resLinear = (LinearLayout)findViewById(R.id.publish_res_linear);//添加作业资源的布局
		resGrid = (GrapeGridview)findViewById(R.id.homework_res_grid);

		actionsMenu = (FloatingActionsMenu)findViewById(R.id.multiple_actions);
		actionD = (FloatingActionButton)findViewById(R.id.action_d);
		actionC = (FloatingActionButton)findViewById(R.id.action_c);
		actionB = (FloatingActionButton)findViewById(R.id.action_b);
		actionA = (FloatingActionButton)findViewById(R.id.action_a);

		submitText.setOnClickListener(new SubmitHomeworkClickListener(this));
		courseImage.setOnClickListener(new ShowResourceChoiceClickListener(this));
		classImage.setOnClickListener(new ShowClassSelectClickListener(this));
		knowImage.setOnClickListener(new KnowledgeSelectClickListener(this));

		selectTimeLayout.setOnClickListener(new ShowUploadPopupClickListener(this));

		headerView.getMiddleText().setText("发布作业");//设置HeaderView
		headerView.getLeftImage().setOnClickListener(new FinishClickListener(this));
	}

	private void initClickListeners() {
		actionD.setOnClickListener(new PickImageClickListener(this));
		actionC.setOnClickListener(new PickFileClickListener(this));
		actionB.setOnClickListener(new AttachmentPickClickListener(this));
		actionA.setOnClickListener(new AudioAttachClickListener(this));
	}

	//initDatePopup() and showCoursePopup() and showClassPopup()
	private void initDatePopup() {
		// Built once at startup and reused for each pick, unlike the course and class popups,
		// which are rebuilt on every call.
		datePopup = new ShowPopWindow(context);
		datePopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

		View mainView = getLayoutInflater().inflate(R.layout.date_week_view, null);
		TextView okText = (TextView)mainView.findViewById(R.id.dialog_ok);
		TextView cancelText = (TextView)mainView.findViewById(R.id.dialog_cancel);
		DateWeekPicker dateWeekPicker = (DateWeekPicker)mainView.findViewById(R.id.date_week_view);

		datePopup.setOutsideTouchable(true);
		datePopup.setFocusable(true);
		datePopup.initPopWindow(mainView, R.style.AnimBtm);//默认从下面弹出

		datePopup.setOnDismissListener(new WindowAlphaResetListener(this));

		dateWeekPicker.setOnChangeListener(new DatePickListener(this));

		okText.setOnClickListener(new DateConfirmClickListener(this));
		cancelText.setOnClickListener(new CancelPopupClickListener(this));
	}

	/**
	 * Builds a new popup with its own CourseAdapter on each call and stores it in coursePopup,
	 * replacing the previous one. It does not show the popup, so coursePopup must be shown after
	 * this returns.
	 */
	void showCoursePopup(int mode, List<SimpleCourseResult> courses) {
		coursePopup = new ShowPopWindow(context);
		coursePopup.setOutsideTouchable(true);
		coursePopup.setFocusable(true);

		SelectClassDialogView selectClassDialogView = new SelectClassDialogView(context);
		selectClassDialogView.setOnClickListener(new DismissAttachPopupClickListener(this));

		CourseAdapter adapter = new CourseAdapter();
		adapter.setMode(mode);
		adapter.setItems(courses);
		selectClassDialogView.getGridView().setAdapter(adapter);

		coursePopup.initPopWindow(selectClassDialogView, R.style.AnimBtm);
		coursePopup.setOnDismissListener(new PopupDismissRefreshListener(this));
	}

	/**
	 * Same pattern as showCoursePopup for classes, with ClassAdapter. The dismiss listener is also
	 * given the mode the popup was built with.
	 */
	void showClassPopup(int mode, List<SimpleClassesItem> classes) {
		classPopup = new ShowPopWindow(context);
		classPopup.setOutsideTouchable(true);
		classPopup.setFocusable(true);

		SelectClassDialogView selectClassDialogView = new SelectClassDialogView(context);
		selectClassDialogView.setOnClickListener(new DismissAudioPopupClickListener(this));

		bindClassAdapter(selectClassDialogView.getGridView(), mode, classes);//选择班级popup的适配器

		classPopup.initPopWindow(selectClassDialogView, R.style.AnimBtm);
		classPopup.setOnDismissListener(new PopupDismissStatusListener(this, mode));
	}

	//Grid适配器
	private void bindClassAdapter(GridView gridView, int mode, List<SimpleClassesItem> classes) {
		ClassAdapter adapter = new ClassAdapter();
		adapter.setMode(mode);
		adapter.setItems(classes);
		gridView.setAdapter(adapter);
	}

	//Adapter的初始化
	private void initAdapters() {
		courseAdapter = new CourseAdapter();
		classAdapter = new ClassAdapter();
		knowAdapter = new ClassAdapter();
		courseAdapter.setMode(MODE_COURSE);
		classAdapter.setMode(MODE_CLASS);
		knowAdapter.setMode(MODE_KNOWLEDGE);

		courseGrid.setAdapter(courseAdapter);
		classGrid.setAdapter(classAdapter);
		knowGrid.setAdapter(knowAdapter);
	}

	//适配器数据的设置 and 数据更新
	void updateCourseList(List<SimpleCourseResult> courseList) {
		courseAdapter.setItems(courseList);
		courseAdapter.notifyDataSetChanged();
	}

	void updateClassList(List<SimpleClassesItem> classList) {
		classAdapter.setItems(classList);
		classAdapter.notifyDataSetChanged();
	}

	void updateKnowledgeList(List<SimpleClassesItem> knowList) {
		knowAdapter.setItems(knowList);
		knowAdapter.notifyDataSetChanged();
	}

	//进行语音录制
	private void showRecordPopup() {
		recordLayout = new HomeworkRecordLayout(context);

		ShowPopWindow recordPopup = new ShowPopWindow(context);
		recordPopup.setOutsideTouchable(false);
		recordPopup.setFocusable(true);
		recordPopup.initPopWindow(recordLayout, R.style.AnimBtm);

		// Anchored at the bottom of R.id.rel, so that view must exist in the content layout.
		recordPopup.showAtLocation((View) findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
		recordPopup.setOnDismissListener(new RecordPopupDismissListener(this));

		recordLayout.getDeleteImage().setOnClickListener(new PopupWindowDismissClickListener(this, recordPopup));
		recordLayout.getRecordImage().setOnTouchListener(new RecordTouchListener(this));
	}

	/**
	 * Each call makes a new daemon Timer that replaces recordTimer. TimerTask runs on the timer's
	 * own thread, not the UI thread. Ticks start after 1000 ms and repeat every 1000 ms, so a 5.5
	 * s recording gets ticks at 1, 2, 3, 4 and 5 s.
	 */
	final void startRecordTimer() {
		RecordTickTask tickTask = new RecordTickTask(this);
		recordTimer = new Timer(true);
		recordTimer.schedule(tickTask, 1000, 1000);
	}

	//重建附件列表
	final void refreshAttachments() {
		if (audioResources.size() == 0 && imageResources.size() == 0 && videoResources.size() == 0) {
			resourceType = null;
		}

		if (resLinear.getChildCount() > 0) {//资源layout
			resLinear.removeAllViews();
		}

		resItemViews = new ArrayList<HomeworkResItemView>();

		// Each image resource gets a row whose open and delete listeners are bound to it. These
		// rows are not added to resItemViews.
		for (HomeworkResource imageResource : imageResources) {
			new HomeworkResItemView(context).builder()
					.setLeftImage(R.drawable.ic_homework_video)
					.setOpenTextClickListener(new PlayResourceClickListener(this, imageResource))
					.setDeleteTextClickListener(new DeleteResourceClickListener(this, imageResource))
					.setNameText("视频文件")
					.attach(resLinear, true);
		}

		// Any audio attachment makes the shared player get released and replaced, which ends
		// playback in progress. With no audio the old player is kept.
		if (audioResources.size() > 0) {//有音频资源的添加
			if (audioPlayer != null) {
				audioPlayer.release();
			}
			audioPlayer = new MediaPlayer();
		}

		for (HomeworkResource audioResource : audioResources) {
			HomeworkResItemView resItemView = new HomeworkResItemView(context).builder()
					.setDeleteTextClickListener(new DeleteOtherResourceClickListener(this, audioResource))
					.setNameText("音频文件")
					.attach(resLinear, true);
			// Audio rows hide the open text and use the left image as a play toggle. The toggle
			// listener receives both the row and the resource.
			resItemView.getOpenText().setVisibility(View.GONE);
			resItemView.getLeftImage().setOnClickListener(new AudioPlayToggleClickListener(this, resItemView, audioResource));
			resItemViews.add(resItemView);
		}
	}

	/**
	 * Creates a new adapter on each call over the videoResources list itself, so the grid shows
	 * only type "5" files.
	 */
	final void refreshResourceGrid() {
		if (audioResources.size() == 0 && imageResources.size() == 0 && videoResources.size() == 0) {
			resourceType = null;
		}

		resAdapter = new ResourceAdapter();
		resAdapter.setItems(videoResources);
		resGrid.setAdapter(resAdapter);
	}

	/**
	 * Reuses the one player. reset returns it to the idle state, so setDataSource is allowed again
	 * after an earlier track. prepareAsync returns at once, and the prepared state is reported to
	 * AudioPreparedListener. audioLoading is set before setDataSource, so if any step throws, the
	 * exception is only printed and audioLoading stays true.
	 */
	void playAudio(String source) {
		AppLog.debug("playMusic name: " + source);

		try {
			if (audioPlayer == null) {
				audioPlayer = new MediaPlayer();
			}
			if (audioPlayer.isPlaying()) {
				audioPlayer.stop();
			}

			audioLoading = true;
			audioPlayer.reset();
			audioPlayer.setDataSource(source);
			audioPlayer.setOnPreparedListener(new AudioPreparedListener(this));
			audioPlayer.prepareAsync();
			audioPlayer.setOnCompletionListener(new AudioCompletionListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops only a playing player. With a null player, isPlaying throws NullPointerException,
	 * which the catch prints and swallows.
	 */
	final void stopAudio() {
		try {
			if (audioPlayer.isPlaying()) {
				audioPlayer.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onBitmapResult(int i, Bitmap bitmap) {

	}

	@Override
	protected boolean shouldCrop() {
		return false;
	}

	/**
	 * Each picked file becomes a type "5" resource. Only the grid is refreshed, not the attachment
	 * rows.
	 */
	@Override
	protected void onFileResult(int type, File file) {
		AppLog.debug("onMediaFile file:" + file);
		resourceType = "5";
		HomeworkResource videoResource = new HomeworkResource();//资源类
		videoResource.setResourceNm(file.getName());
		videoResource.setResourceType("5");
		videoResource.setResourcePath(file.getPath());
		videoResources.add(videoResource);
		refreshResourceGrid();
	}

	@Override
	protected void onFilesResult(int i, List<File> list) {

	}

	@Override
	protected void onExtraResult(int type, Bitmap bitmap, String filePath) {
		resourceType = "1";
		File file = new File(filePath);
		HomeworkResource imageResource = new HomeworkResource();
		imageResource.setResourceNm(file.getName());
		imageResource.setResourceType("1");
		imageResource.setResourcePath(file.getPath());
		imageResources.add(imageResource);
		refreshAttachments();
	}

	private void initUploadPopup() {
		uploadLayout = new UploadFileLayoutView(context);
		uploadPopup = new ShowPopWindow(context);
		uploadPopup.setOutsideTouchable(false);
		uploadPopup.setFocusable(true);
		uploadPopup.initPopWindow(uploadLayout, R.style.AnimBtm);

		uploadPopup.setOnDismissListener(new UploadPopupDismissListener(this));
		uploadLayout.getCancelText().setOnClickListener(new CancelUploadClickListener(this));
	}

	/**
	 * Clears the cancel flag first, so a cancel from an earlier run does not stop this one at its
	 * first check. AsyncTask.execute runs the task's background work off the calling thread.
	 */
	final void startUpload() {
		uploadCancelled = false;
		PrepareUploadTask uploadTask = new PrepareUploadTask(this);
		uploadTask.execute();
	}

	/**
	 * Sends videos, then images, then audio, each through uploadFile. uploadIndex restarts at 0
	 * for each run.
	 */
	final void uploadAll() {
		uploadIndex = 0;

		// 上一个文件上传完成前不取下一个
		Iterator<HomeworkResource> videoIterator = videoResources.iterator();
		// The loop never sleeps: while uploading is true it keeps re-checking hasNext and
		// uploadCancelled, so it must not run on the UI thread. next() is called only while
		// uploading is false, so each file is taken exactly once. A cancel returns without
		// submitting.
		while (videoIterator.hasNext()) {
			if (uploadCancelled)
				return;
			if (!uploading) {
				HomeworkResource videoResource = videoIterator.next();
				File imageFile = new File(videoResource.getResourcePath());
				// Type "5" makes uploadFile re-encode the file as a JPEG before sending.
				uploadFile(videoTargetId, "5", uniqueFileName(imageFile), imageFile);
			}
		}

		Iterator<HomeworkResource> imageIterator = imageResources.iterator();
		while (imageIterator.hasNext()) {
			if (uploadCancelled)
				return;
			if (!uploading) {
				HomeworkResource imageResource = imageIterator.next();
				File imageFile = new File(imageResource.getResourcePath());
				uploadFile(fileTargetId, "1", uniqueFileName(imageFile), imageFile);
			}
		}

		Iterator<HomeworkResource> audioIterator = audioResources.iterator();
		while (audioIterator.hasNext()) {
			if (uploadCancelled)
				return;
			if (!uploading) {
				HomeworkResource audioResource = audioIterator.next();
				File audioFile = new File(audioResource.getResourcePath());
				uploadFile(fileTargetId, "6", uniqueFileName(audioFile), audioFile);//上传音频
			}
		}

		// After the last file is handed over, waits until uploading becomes false before
		// submitting. A cancel during this wait returns without calling submitHomework.
		while (true) {
			if (uploadCancelled)
				return;
			if (!uploading) {
				break;
			}
		}

		submitHomework();
	}

	void submitHomework() {
		// Each local item is saved with its own ResourceIdCallback. arrangeHomework below is
		// called as soon as these calls return, with resourceIds as it stands at that moment.
		for (ResourceLocalItem item : localResources) {
			apiClient.saveLocalItem(userId, item, new ResourceIdCallback(this));
		}

		AppLog.debug("resourceIds: " + resourceIds);
		// createdTime starts as the activity's creation time; DateConfirmClickListener sets it to
		// the picked deadline. It is sent as a date, and the client adds the time of day.
		String timeText = DateUtils.formatDate(Long.valueOf(createdTime));
		// Cleared first so a repeated submit does not send duplicate ids.
		classIds.clear();
		for (SimpleClassesItem classesItem : knowClasses) {
			classIds.add(classesItem.getID());
		}
		apiClient.arrangeHomework(userId, courseId, remark, timeText, selectedClassIds, classIds, resourceIds, new SubmitHomeworkCallback(this));
	}

	/**
	 * Deletes the local file of every attachment in all three lists, skipping paths that no longer
	 * exist. The lists themselves are left unchanged.
	 */
	private void deleteTempFiles() {//删除多余文件数据

		if (videoResources.size() > 0) {
			for (HomeworkResource videoResource : videoResources) {
				File videoFile = new File(videoResource.getResourcePath());
				if (videoFile.exists()) {
					videoFile.delete();
				}
			}
		}

		if (audioResources.size() > 0) {
			for (HomeworkResource audioResource : audioResources) {
				File audioFile = new File(audioResource.getResourcePath());
				if (audioFile.exists()) {
					audioFile.delete();
				}
			}
		}

		if (imageResources.size() > 0) {
			for (HomeworkResource imageResource : imageResources) {
				File imageFile = new File(imageResource.getResourcePath());
				if (imageFile.exists()) {
					imageFile.delete();
				}
			}
		}
	}

	/**
	 *  上传单个资源文件
	 * @param targetId		目标编号
	 * @param type			资源类型
	 * @param key			修改后的文件名
	 * @param sourceFile	源文件
	 */
	private void uploadFile(String targetId, final String type, String key, File sourceFile) {
		// Set before any work, so uploadAll's loops wait from this point on. This method resets it
		// only when there is no file to send.
		uploading = true;
		// A type "5" file is decoded as a bitmap and replaced by the file that saveBitmapAsJpeg
		// returns for the upload key, with the argument 500. A null result skips the upload.
		if (StringHelper.isEqual(type, "5")) {
			Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
			sourceFile = BitmapUtils.saveBitmapAsJpeg(bitmap, key, 500); //压缩图片
		}
		if (sourceFile == null) {
			uploading = false;
		} else {
			// Posting through uiHandler moves the name display onto that handler's thread. This
			// matters when uploadFile runs off the UI thread, because views must be touched only
			// on their own thread.
			uiHandler.post(new ShowFileNameRunnable(this, sourceFile));
			final Map<String, String> params = new HashMap<String, String>();
			// Qiniu treats parameter keys starting with "x:" as custom variables. Type "1" uploads
			// also carry "x:avthumb" set to ".mp4".
			params.put("x:foo", "fooval");

			if (StringHelper.isEqual(type, "1")) {
				params.put("x:avthumb", ".mp4");
			}

			// Passes a null mime type and turns CRC checking on. The progress handler and the
			// cancel checker both get this activity, so a cancel can reach an upload already in
			// flight.
			UploadOptions options = new UploadOptions(params, null, true,
					new UploadProgressHandler(this), //qiNiu传来的 进度处理项
					new UploadCancelChecker(this)//取消上传的处理项
			);
			// UploadFileCallback gets the type and the file actually sent; for type "5" that is
			// the JPEG, not the original.
			apiClient.uploadFileWithOptions(sourceFile, key, targetId, new UploadFileCallback(this, type, sourceFile), options);
		}
	}

	/**
	 * 上传用的文件名：随机UUID加原扩展名，同名文件不会互相覆盖
	 */
	String uniqueFileName(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf(".");
		return UUID.randomUUID().toString() + (dot != -1 ? name.substring(dot) : "");
	}

	/**
	 * Grid adapter for the picked files: each cell shows the name without its last extension, a
	 * thumbnail and a delete button.
	 */
	class ResourceAdapter extends BaseAdapter {

		final HomeworkPublishActivity activity = HomeworkPublishActivity.this;

		List<HomeworkResource> items = new ArrayList<HomeworkResource>();

		/**
		 * Keeps the given list itself, so items the activity adds to videoResources appear here on
		 * the next redraw.
		 */
		public void setItems(List<HomeworkResource> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			// Every id is 0, so ids carry no meaning here; items are identified by position.
			return 0;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup) {
			HomeworkResource resource = items.get(i);
			HomeWorkImageView imageView = null;

			// Casting convertView works because every view this adapter returns is a
			// HomeWorkImageView.
			if (convertView != null) {
				imageView = (HomeWorkImageView) convertView;
			} else {
				imageView = new HomeWorkImageView(context);
			}

			// Strips only the last extension for display: "week3.draft.png" shows "week3.draft". A
			// name with no dot shows in full, and an empty name shows as blank.
			if (StringHelper.isNotEmpty(resource.getResourceNm())) {
				String none = resource.getResourceNm();
				if(none.lastIndexOf(".") != -1){
					none = StringHelper.substring(resource.getResourceNm(), 0, resource.getResourceNm().lastIndexOf("."));
				}
				imageView.getTextView().setText(none);
			} else {
				imageView.getTextView().setText("");
			}

			imageView.getDelImage().setVisibility(View.VISIBLE);
			// Decodes the file on every getView call, passing 1000 and 1000 to the sampled
			// decoder. When it returns null, the loading drawable is shown.
			Bitmap bitmap = BitmapUtils.decodeFileSampled(resource.getResourcePath(), 1000, 1000);

			if (bitmap != null) {
				imageView.getImageView().setImageBitmap(bitmap);
			} else {
				imageView.getImageView().setImageResource(R.drawable.loading_gif1);
			}

			// Both the delete listener and the tag are set on every call, so a recycled cell is
			// rebound to its current item.
			imageView.getDelImage().setOnClickListener(new RemoveResourceClickListener(this, resource));
			imageView.setTag(resource);

			return imageView;
		}
	}

	/**
	 * Draws class or knowledge-class names. In MODE_CLASS_SELECT an item looks selected when its
	 * ID is in selectedClassIds, and a tap goes to PublishClassItemClickListener with the item and
	 * its view.
	 */
	class ClassAdapter extends BaseAdapter {

		final HomeworkPublishActivity activity = HomeworkPublishActivity.this;

		private int mode = MODE_CLASS;
		private List<SimpleClassesItem> items = new ArrayList<SimpleClassesItem>();

		public void setMode(int mode) {
			this.mode = mode;
		}

		public void setItems(List<SimpleClassesItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup) {
			SimpleClassesItem item = items.get(i);
			HomeworkSelectClassItem classItem = null;

			if (convertView != null) {
				classItem = (HomeworkSelectClassItem) convertView;
			} else {
				classItem = new HomeworkSelectClassItem(context);
			}

			classItem.getClassText().setText(item.getNAME());

			if (mode == MODE_CLASS_SELECT) {
				if (selectedClassIds.contains(item.getID())) {
					classItem.getClassText().setTextColor(getResources().getColor(R.color.white));
					classItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
				} else {
					classItem.getClassText().setTextColor(getResources().getColor(R.color.black));
					classItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_141);
				}

				classItem.getClassLinear().setOnClickListener(new PublishClassItemClickListener(this, item, classItem));
			} else {
				classItem.getClassText().setTextColor(getResources().getColor(R.color.white));
				classItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
			}
			return classItem;
		}
	}

	/**
	 * In MODE_COURSE_SELECT, items whose COURSE_ID equals courseId are drawn white on the selected
	 * background, others black on the plain one. Every item gets a CourseClickListener.
	 */
	class CourseAdapter extends BaseAdapter {

		final HomeworkPublishActivity activity = HomeworkPublishActivity.this;

		int mode = MODE_COURSE;
		private List<SimpleCourseResult> items = new ArrayList<SimpleCourseResult>();

		public void setMode(int mode) {
			this.mode = mode;
		}

		public void setItems(List<SimpleCourseResult> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			SimpleCourseResult item = items.get(i);
			HomeworkSelectClassItem classItem = null;

			if (view != null) {
				classItem = (HomeworkSelectClassItem) view;
			} else {
				classItem = new HomeworkSelectClassItem(context);
			}

			classItem.getClassText().setText(item.getCOURSE_NAME());

			if (mode == MODE_COURSE_SELECT) {
				if (!StringHelper.isEqual(courseId, item.getCOURSE_ID())) {
					classItem.getClassText().setTextColor(getResources().getColor(R.color.black));
					classItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_141);
				} else {
					classItem.getClassText().setTextColor(getResources().getColor(R.color.white));
					classItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
				}

				classItem.getClassLinear().setOnClickListener(new CourseClickListener(this, item));
			} else {
				classItem.getClassText().setTextColor(getResources().getColor(R.color.white));
				classItem.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
			}

			return classItem;
		}
	}

	/**
	 * Loads the knowledge and class list for params[0], so execute must be given at least one
	 * string or doInBackground throws. The dialog is built when the task is constructed, so the
	 * task must be created on a thread where dialogs can be built; it is dismissed once
	 * doInBackground returns.
	 */
	class KnowlAddTask extends AsyncTask<String, Object, Object> {

		final HomeworkPublishActivity activity = HomeworkPublishActivity.this;

		Dialog progressDialog = DialogFactory.createProgressDialog(context, "正在加载...");
		int kind;

		KnowlAddTask(int kind) {
			this.kind = kind;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			progressDialog.dismiss();
		}

		@Override
		protected Object doInBackground(String... params) {
			// The callback receives this task and the full params array. The null return only
			// triggers onPostExecute.
			apiClient.getSimpleKnowlAndClassesList(params[0], new KnowlAddClassesCallback(this, params));
			return null;
		}
	}

	/**
	 * Same pattern as KnowlAddTask for the course list of userId, with no parameters needed.
	 */
	class CourseLoadTask extends AsyncTask<Object, Object, Object> {

		final HomeworkPublishActivity activity = HomeworkPublishActivity.this;

		Dialog progressDialog = DialogFactory.createProgressDialog(context, "正在加载...");

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			progressDialog.dismiss();
		}

		@Override
		protected Object doInBackground(Object[] objects) {
			apiClient.getSimpleCourseList(userId, new CourseListCallback(this));
			return null;
		}
	}
}
