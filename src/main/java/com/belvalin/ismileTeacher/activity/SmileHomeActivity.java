/*
 * Hosts the main screen. It keeps four fragments in one list whose order matches the four bottom
 * tabs. selectTab restyles the tab icons and labels, pauses the fragment at currentIndex, and
 * resumes or adds the target. Its helper showTab then shows the target and hides the rest.
 * Start-up also launches an upgrade check. startDownload posts a progress notification under the
 * shared notificationId, and updateProgress rewrites or cancels that same notification. Pressing
 * back twice within five seconds finishes the activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.UpgradeItem;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.download.Downloader;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.contact.ContactsFragment;
import com.belvalin.ismileTeacher.activity.course.CoursesFragment;
import com.belvalin.ismileTeacher.activity.myself.HomeMineFragment;
import com.belvalin.ismileTeacher.fragment.CircleFragment;
import com.belvalin.ismileTeacher.view.NotificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序主页
 */
public class SmileHomeActivity extends BaseActivity {
	/**
	 * List index equals tab index: 0 courses, 1 circle, 2 contacts, 3 mine, in the order
	 * initContent adds them. selectTab, showTab and getCurrentFragment all rely on this order.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	private CoursesFragment coursesFragment;// 课程动态
	private CircleFragment circleFragment;// 班级圈子
	private ContactsFragment contactsFragment;// 联系人
	private HomeMineFragment mineFragment;// 我的

	/**
	 * Last tab styled by selectTab, returned by getSelectedTab. It starts at 0.
	 */
	private int selectedTab = 0;

	private RelativeLayout tabLayout1, tabLayout2, tabLayout3, tabLayout4;
	private ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4;
	private TextView tabText1, tabText2, tabText3, tabText4;
	private TextView tabCount1, tabCount2, tabCount3, tabCount4;

	/**
	 * Index of the fragment showTab last made visible. It starts at 0, and selectTab pauses this
	 * fragment before switching.
	 */
	private int currentIndex;
	/**
	 * Time in ms of the back press that showed the exit toast. It is 0 before any press and after
	 * an exit.
	 */
	private long lastBackPressTime = 0;

	Handler handler;
	/**
	 * A single id for the download notification, so each notify replaces the same entry and cancel
	 * removes it.
	 */
	public static int notificationId = 10;
	ResourceApi upgradeService;
	private NotificationManager notificationManager;
	/**
	 * Null until startDownload runs; updateProgress does nothing while it is null.
	 */
	private Notification downloadNotification;
	private Downloader downloader;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.smile_home_activity);
		// context is assigned before the Downloader and the fragments are created, since the
		// Downloader is built from it.
		context = this;
		activityStack.addMainActivity(this);

		handler = new Handler();
		upgradeService = ServiceLocator.getInstance().getResourceApi();
		notificationManager = ServiceLocator.getInstance()
				.getNotificationManager();
		downloader = new Downloader(context, "app");

		// Must run before selectTab(0), which styles the tab views that bindEvents looks up.
		bindEvents();

		coursesFragment = new CoursesFragment();
		circleFragment = new CircleFragment();
		contactsFragment = new ContactsFragment();
		mineFragment = new HomeMineFragment();
		// Added in tab order so that fragments.get(index) matches the tab being selected.
		fragments.add(coursesFragment);
		fragments.add(circleFragment);
		fragments.add(contactsFragment);
		fragments.add(mineFragment);

		// Opens the courses tab. Since currentIndex is still 0, the fragment paused first is the
		// courses fragment itself.
		selectTab(0);
		// Runs once, after the first tab is shown.
		checkUpgrade();

	}

	public  int getSelectedTab(){
		return selectedTab;
	}
	
	/**
	 * For each of the four tabs, looks up its layout, icon, label and count views. Each layout
	 * then gets its own listener, which is given this activity.
	 */
	private void bindEvents() {
		// 底部导航栏
		tabLayout1 = (RelativeLayout) findViewById(R.id.home_tab_rel1);
		tabLayout2 = (RelativeLayout) findViewById(R.id.home_tab_rel2);
		tabLayout3 = (RelativeLayout) findViewById(R.id.home_tab_rel3);
		tabLayout4 = (RelativeLayout) findViewById(R.id.home_tab_rel4);

		tabIcon1 = (ImageView) findViewById(R.id.home_tab_image1);
		tabIcon2 = (ImageView) findViewById(R.id.home_tab_image2);
		tabIcon3 = (ImageView) findViewById(R.id.home_tab_image3);
		tabIcon4 = (ImageView) findViewById(R.id.home_tab_image4);
		tabText1 = (TextView) findViewById(R.id.home_tab_text1);
		tabText2 = (TextView) findViewById(R.id.home_tab_text2);
		tabText3 = (TextView) findViewById(R.id.home_tab_text3);
		tabText4 = (TextView) findViewById(R.id.home_tab_text4);

		tabCount1 = (TextView) findViewById(R.id.home_tab_count1);
		tabCount2 = (TextView) findViewById(R.id.home_tab_count2);
		tabCount3 = (TextView) findViewById(R.id.home_tab_count3);
		tabCount4 = (TextView) findViewById(R.id.home_tab_count4);

		tabLayout1.setOnClickListener(new HomeFirstTabListener(this));
		tabLayout2.setOnClickListener(new HomeSecondTabListener(this));
		tabLayout3.setOnClickListener(new HomeThirdTabListener(this));
		tabLayout4.setOnClickListener(new HomeFourthTabListener(this));

	}

	/**
	 * 切换tab事件
	 * 
	 * @param index
	 */
	final void selectTab(int index) {
		// Each case highlights only the chosen tab and records it in selectedTab. The chosen tab
		// gets the focus icon and check colour, and the other three get the plain icon and uncheck
		// colour. Example: index 2 gives the third tab the contact focus icon. Only 0 to 3 are
		// handled; any other index skips styling and fragments.get throws.
		switch (index) {
		case 0:
			selectedTab = 0;
			tabIcon1.setBackgroundResource(R.drawable.icon_home_course_focus);
			tabIcon2.setBackgroundResource(R.drawable.icon_home_circle);
			tabIcon3.setBackgroundResource(R.drawable.icon_home_contact);
			tabIcon4.setBackgroundResource(R.drawable.icon_home_mine);
			tabText1.setTextColor(getResources()
					.getColor(R.color.home_type_check));
			tabText2.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText3.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText4.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));

			break;
		case 1:
			selectedTab = 1;
			tabIcon1.setBackgroundResource(R.drawable.icon_home_course);
			tabIcon2.setBackgroundResource(R.drawable.icon_home_circle_focus);
			tabIcon3.setBackgroundResource(R.drawable.icon_home_contact);
			tabIcon4.setBackgroundResource(R.drawable.icon_home_mine);
			tabText1.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText2.setTextColor(getResources().getColor(
					R.color.home_type_check));
			tabText3.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText4.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));

			break;
		case 2:
			selectedTab = 2;
			tabIcon1.setBackgroundResource(R.drawable.icon_home_course);
			tabIcon2.setBackgroundResource(R.drawable.icon_home_circle);
			tabIcon3.setBackgroundResource(R.drawable.icon_home_contact_focus);
			tabIcon4.setBackgroundResource(R.drawable.icon_home_mine);

			tabText1.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText2.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText3.setTextColor(getResources()
					.getColor(R.color.home_type_check));
			tabText4.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));

			break;
		case 3:
			selectedTab = 3;
			tabIcon1.setBackgroundResource(R.drawable.icon_home_course);
			tabIcon2.setBackgroundResource(R.drawable.icon_home_circle);
			tabIcon3.setBackgroundResource(R.drawable.icon_home_contact);
			tabIcon4.setBackgroundResource(R.drawable.icon_home_mine_focus);

			tabText1.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText2.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText3.setTextColor(getResources().getColor(
					R.color.home_type_uncheck));
			tabText4.setTextColor(getResources()
					.getColor(R.color.home_type_check));

			break;
		}
		Fragment fragment = fragments.get(index);

		// This transaction is used only to add a new target. Visibility is set by showTab's own
		// transactions.
		FragmentTransaction ft = newTransaction(index);
		// The outgoing fragment is paused by a direct call. currentIndex still points to it here,
		// because only showTab changes it.
		this.getCurrentFragment().onPause();
		// An already added fragment is resumed directly instead of added again. The fragment
		// manager rejects adding a fragment that is already added.
		if (fragment.isAdded()) {
			fragment.onResume(); // 启动目标tab的onResume()
		} else {
			ft.add(R.id.home_content_frame, fragment);
		}
		showTab(index); // 显示目标tab
		ft.commit();
	}
	/**
	 * Looks up the fragment at currentIndex, which showTab last made visible.
	 */
	public Fragment getCurrentFragment(){
		return fragments.get(currentIndex);
	}
	/**
	 * 开启一个Fragment事务
	 * 
	 * @param index
	 */
	private FragmentTransaction newTransaction(int index) {
		// Opens a fresh transaction on the support fragment manager on every call; the caller must
		// commit it.
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		return ft;
	}

	/**
	 * 切换tab
	 * 
	 * @param idx
	 */
	private void showTab(int idx) {
		// Commits one transaction per fragment: show for idx, hide for all others, leaving one of
		// the four visible. Example: idx 1 shows the circle fragment and hides courses, contacts
		// and mine. currentIndex is updated after the loop.
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			FragmentTransaction ft = newTransaction(idx);
			if (idx == i) {
				ft.show(fragment);
			} else {
				ft.hide(fragment);
			}
			ft.commit();
		}
		currentIndex = idx;
	}

	/**
	 * Back is always consumed here; other keys go to the superclass. Example: a first press at
	 * 10,000 ms is more than 5000 ms after 0, so the toast shows and 10,000 is stored. A press at
	 * 13,000 is 3,000 ms later, so the time resets to 0 and the activity finishes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcessed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long secondTime = System.currentTimeMillis();
			if (secondTime - lastBackPressTime > 5000) {
				Toast.makeText(context, "\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u5c06\u9000\u51faK\u5b66\u754c",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = secondTime;
			} else {
				lastBackPressTime = 0;
				finish();
			}
			isProcessed = true;
		} else
			isProcessed = super.onKeyDown(keyCode, event);
		return isProcessed;
	}

	/**
	 * Starts an UpgradeCheckTask bound to this activity.
	 */
	private void checkUpgrade() {
		new UpgradeCheckTask(SmileHomeActivity.this).execute();
	}

	/**
	 * The notification is shown first so downloadNotification is set, which updateProgress
	 * requires. The app name and ".apk" are passed to the downloader along with the URL.
	 */
	void startDownload(String url) {
		downloadNotification = showDownloadNotification(getString(R.string.app_name));
		downloader.startDownload(url, getString(R.string.app_name), ".apk",
				new DownloadProgressListener(this));
	}

	/**
	 * Returns null for an empty source. Otherwise it takes the text between the teacher tags, then
	 * pulls version (trimmed), url and must (not trimmed). Example: "<teacher><version> 2
	 * </version><url>u</url><must>1</must></teacher>" gives version "2", url "u" and must "1".
	 */
	public UpgradeItem parseUpgrade(String source) {
		UpgradeItem item;
		if (StringHelper.isEmpty(source))
			item = null;
		else {
			source = StringHelper.substringBetween(source, "<teacher>", "</teacher>")
					.trim();
			item = new UpgradeItem();
			item.version = StringHelper
					.substringBetween(source, "<version>", "</version>").trim();
			item.url = StringHelper.substringBetween(source, "<url>", "</url>");
			item.must = StringHelper.substringBetween(source, "<must>", "</must>");
		}
		return item;
	}

	/**
	 * Builds a NotificationBean with the teacher logo as icon and large image. It fills the remote
	 * view with "0%" and the title and posts it under notificationId. It also stores the result in
	 * downloadNotification before returning it.
	 */
	private Notification showDownloadNotification(String title) {
		RemoteViews contentView;
		Bitmap largeIcon = BitmapFactory
				.decodeResource(context.getResources(), R.drawable.icon_logo_teacher);
		downloadNotification = new NotificationBean(context, R.drawable.icon_logo_teacher, "\u6b63\u5728\u4e0b\u8f7d", System.currentTimeMillis());
		contentView = downloadNotification.contentView;
		contentView.setImageViewBitmap(R.id.remote_image, largeIcon);
		contentView.setTextViewText(R.id.remote_text, "0%");
		contentView.setTextViewText(R.id.remote_name, title);

		notificationManager.notify(notificationId, downloadNotification);
		return downloadNotification;
	}

	/**
	 * At 100 the notification is cancelled. Any other value moves the bar (max 100) and the text.
	 * Example: 42 sets the bar to 42 and the text to "42%", then re-notifies under the same id.
	 */
	final void updateProgress(int progress) {
		if (downloadNotification != null) {
			if (progress == 100)
				notificationManager.cancel(notificationId);
			else {
				RemoteViews contentView = downloadNotification.contentView;
				contentView.setProgressBar(R.id.remote_pb, 100, progress,
						false);
				contentView.setTextViewText(R.id.remote_text, progress + "%");
				notificationManager.notify(notificationId, downloadNotification);
			}
		}
	}

}
