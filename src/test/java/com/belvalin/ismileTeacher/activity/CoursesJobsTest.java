/*
 * Exercises the teacher's courses area on Robolectric after logging in as a teacher. It covers the
 * home tabs and the double-back exit, and the version check that offers an upgrade and downloads
 * it. It also covers the courses list with its counts, paging and shortcuts, the knowledge-point,
 * ranking and study-detail screens, course QR sharing, course search with its keyword history, and
 * the doubt records. Background AsyncTasks run inline, so each screen already has its data when it
 * is checked. Rows are read through adapters, and started screens are checked by consuming the
 * next intent the launching activity started.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.contact.ContactsDetailActivity;
import com.belvalin.ismileTeacher.activity.course.CourseQRActivity;
import com.belvalin.ismileTeacher.activity.course.CourseSearchActivity;
import com.belvalin.ismileTeacher.activity.course.CoursesFragment;
import com.belvalin.ismileTeacher.activity.doubt.DoubtActivity;
import com.belvalin.ismileTeacher.activity.doubt.DoubtRecordActivity;
import com.belvalin.ismileTeacher.activity.homework.HomeworkMarkListActivity;
import com.belvalin.ismileTeacher.activity.homework.HomeworkPublishActivity;
import com.belvalin.ismileTeacher.activity.notice.MessageListActivity;
import com.belvalin.ismileTeacher.activity.notice.NoticeCreateStudentActivity;
import com.belvalin.ismileTeacher.activity.notice.NoticeListActivity;
import com.belvalin.ismileTeacher.activity.study.KnowledgeActivity;
import com.belvalin.ismileTeacher.activity.study.StudyDetailActivity;
import com.belvalin.ismileTeacher.activity.study.StudyProgressActivity;
import com.belvalin.ismileTeacher.model.Lesson;
import com.belvalin.ismileTeacher.model.Student;
import com.belvalin.foundation_ui.zxing.CreateQRImageTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The courses area: home, upgrade, the courses tab, knowledge points, study progress, course QR, search, doubts. */
public class CoursesJobsTest extends AppTestCase {

    @Before
    public void backgroundWorkInTurn() {
        // the app's background tasks run at once on the thread that starts them, so each screen has its answers when
        // it is looked at (the download keeps its own thread); the storage card is mounted, so downloads have a folder
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Logs in as teacher 1001 and opens the home screen the login starts. */
    private SmileHomeActivity home() {
        return logIn("13800000001", "123456");
    }

    private String text(View root, int id) {
        // A missing id or a view that is not a TextView makes this throw, which fails the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A list row as the screen draws it (header rows count). */
    private View row(ListView list, int position) {
        // Asks the adapter for a fresh row view rather than a laid-out child, so rows off screen
        // can be read too; the header makes position 1 the first item.
        return list.getAdapter().getView(position, null, list);
    }

    private void clickRow(AdapterView<?> list, int position) {
        // A null view is passed, and the list still calls its OnItemClickListener with this
        // position and id.
        list.performItemClick(null, position, position);
        idle();
    }

    /** Clicks the item of the showing title-bar menu that shows this text. */
    private void clickMenuItem(String title) {
        // The latest popup the application shadow recorded is the menu that the title-bar button
        // just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ArrayList<View> views = new ArrayList<>();
        menu.getContentView().findViewsWithText(views, title, View.FIND_VIEWS_WITH_TEXT);
        View item = views.get(0);
        // A view found by its text may not carry the listener itself, so the loop walks up the
        // parents until it reaches a view that does.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        assertTrue(item.performClick());
        idle();
    }

    private void assertStarted(Activity from, Class<?> screen) {
        // Consumes the next started intent; if nothing started, the test fails with the message.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeTabsSwitchFragmentsAndColoursAndTheSecondBackExits() {
        SmileHomeActivity home = home();
        // The checked colour is read from resources so each tab label's colour can be compared
        // with it.
        int check = home.getResources().getColor(R.color.home_type_check);
        int[] tabs = {R.id.home_tab_rel1, R.id.home_tab_rel2, R.id.home_tab_rel3, R.id.home_tab_rel4};
        int[] texts = {R.id.home_tab_text1, R.id.home_tab_text2, R.id.home_tab_text3, R.id.home_tab_text4};
        assertTrue(home.fragments.get(0) instanceof CoursesFragment);
        // The tabs are visited as 1, 2, 3 and then back to 0, so every tab is both entered and
        // left. After each click, only the selected fragment is added and visible, and only its
        // label has the checked colour.
        for (int tab : new int[] {1, 2, 3, 0}) {
            click(home, tabs[tab]);
            assertEquals(tab, home.getSelectedTab());
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab, home.fragments.get(i).isAdded() && !home.fragments.get(i).isHidden());
                assertEquals(i == tab, ((TextView) home.findViewById(texts[i])).getCurrentTextColor() == check);
            }
        }

        ShadowToast.reset();
        // The first back press only warns with a toast; the second press finishes home.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键将退出K学界", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerVersionDownloadsWithNotificationAndOpensTheInstaller() throws Exception {
        // Server version 2 is newer than the app and not required, so home shows the download
        // dialog when it starts.
        server.setAppVersion(2, false);
        SmileHomeActivity home = home();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否立即下载", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs one queued main-thread task before the notification is looked up.
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(SmileHomeActivity.notificationId);
        assertNotNull(shown);
        // The notification's channel must exist, since Android 8 and later do not show
        // notifications posted to an unregistered channel.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));

        // The download keeps its own thread, so the test waits for a started intent instead of
        // checking straight away.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's data URI points at the downloaded file, whose text must start with the
        // version-2 line, and the progress notification must be gone by then.
        String apk = new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(apk.startsWith("ismileTeacher version 2\n"));
        assertNull(shadowOf(manager).getNotification(SmileHomeActivity.notificationId));
    }

    @Test
    public void upgradeIsOfferedOnlyForANewerVersionAndCancellingAMustUpgradeClosesHome() {
        home();
        // Versions 0 and 1 are not newer, so no dialog opens even when the upgrade is marked as
        // required.
        for (int version : new int[] {0, 1}) {
            server.setAppVersion(version, true);
            ShadowDialog.reset();
            open(SmileHomeActivity.class, new Intent());
            assertNull(ShadowDialog.getLatestDialog());
        }

        server.setAppVersion(2, false);
        SmileHomeActivity optional = open(SmileHomeActivity.class, new Intent());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling an optional upgrade keeps home open.
        assertFalse(optional.isFinishing());

        server.setAppVersion(2, true);
        SmileHomeActivity must = open(SmileHomeActivity.class, new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling a required upgrade closes the dialog and finishes home.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(must.isFinishing());
    }

    @Test
    public void coursesTabListsTheClassesCountsMessagesAndOpensItsScreens() {
        SmileHomeActivity home = home();
        ListView list = (ListView) home.findViewById(R.id.course_list);
        // One header row plus ten classes from the first page.
        assertEquals(1 + 10, list.getAdapter().getCount());
        View first = row(list, 1);
        assertEquals("初一(1)班", text(first, R.id.lesson_title));
        assertEquals("3", text(first, R.id.class_count));
        assertEquals("初二(3)班", ((Lesson) list.getAdapter().getItem(3)).getName());
        TextView badge = (TextView) home.findViewById(R.id.home_message_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // a pull down reloads the classes and the count; a pull up adds the next page
        PullToRefreshLayout refresh = (PullToRefreshLayout) home.findViewById(R.id.refresh_view);
        // The badge is hidden by hand, so the pull-down refresh must be what shows it again.
        badge.setVisibility(View.GONE);
        pull(refresh, 600);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(1 + 10, list.getAdapter().getCount());
        list.setSelection(10); // scrolled to the end, where a pull up loads more
        idle();
        pull(refresh, -600);
        // The next page adds one class as item 11, and the footer goes back to its pull-up label.
        assertEquals(1 + 11, list.getAdapter().getCount());
        assertEquals("初二(11)班", ((Lesson) list.getAdapter().getItem(11)).getName());
        assertEquals("上拉加载更多", text(refresh, R.id.loadstate_tv));

        click(home, R.id.home_marking_linear);
        assertStarted(home, HomeworkMarkListActivity.class);
        click(home, R.id.home_publish_linear);
        assertStarted(home, HomeworkPublishActivity.class);
        click(home, R.id.lesson_doubt_lay);
        assertStarted(home, DoubtRecordActivity.class);
        click(home, R.id.home_message_linear);
        assertStarted(home, MessageListActivity.class);
        click(home, R.id.home_announcement_linear);
        Intent notices = shadowOf(home).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), notices.getComponent().getClassName());
        // The notice list receives the eleven classes loaded so far as a serializable extra.
        assertEquals(11, ((List<?>) notices.getSerializableExtra("classes")).size());
        click(home, R.id.course_search_linear);
        assertStarted(home, CourseSearchActivity.class);

        // Row 2 is the second class, and its class id, course id and name are passed to the
        // knowledge screen.
        clickRow(list, 2);
        Intent knowledge = shadowOf(home).getNextStartedActivity();
        assertEquals(KnowledgeActivity.class.getName(), knowledge.getComponent().getClassName());
        assertEquals("302", knowledge.getStringExtra("classId"));
        assertEquals("501", knowledge.getStringExtra("courseId"));
        assertEquals("初一(2)班", knowledge.getStringExtra("classes_name"));
    }

    /** The knowledge screen of class 301 in course 501, opened from the courses tab. */
    private KnowledgeActivity knowledge() {
        SmileHomeActivity home = home();
        // Row 1 is the first class after the header.
        clickRow((ListView) home.findViewById(R.id.course_list), 1);
        return follow(home, KnowledgeActivity.class);
    }

    @SuppressWarnings("unchecked")
    private List<Student> group(ExpandableListView groups, int group, String title) {
        // Checks the group's header title, then returns child 0, which this adapter gives as the
        // whole student list of the group.
        assertEquals(title, text(groups.getExpandableListAdapter().getGroupView(group, true, null, groups), R.id.knowledge_group_tv));
        return (List<Student>) groups.getExpandableListAdapter().getChild(group, 0);
    }

    @Test
    public void knowledgePointsListTheStudentsWhoFinishedEachAndOpenOne() {
        KnowledgeActivity knowledge = knowledge();
        ListView points = (ListView) knowledge.findViewById(R.id.knowledge_listview);
        // There are three knowledge points; for the point shown first, the students split into a
        // finished group of one and an unfinished group of two.
        assertEquals(3, points.getAdapter().getCount());
        ExpandableListView groups = (ExpandableListView) knowledge.findViewById(R.id.knowledge_expandlistview);
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("李明", group(groups, 0, "已完成").get(0).getStudentTrueName());
        assertEquals(2, group(groups, 1, "未完成").size());

        // Choosing the second point regroups the students: nobody has finished it, so only the
        // unfinished group remains, holding all three.
        clickRow(points, 1);
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals(3, group(groups, 0, "未完成").size());

        // The group's one child view is a grid of students; grid item 1 is student 2002, and the
        // detail screen also gets the course id.
        View child = groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups);
        GridView grid = (GridView) child.findViewById(R.id.doubt_child_grid);
        clickRow(grid, 1);
        Intent detail = shadowOf(knowledge).getNextStartedActivity();
        assertEquals(StudyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", ((Student) detail.getSerializableExtra("student")).getStudentAccountId());
        assertEquals("501", detail.getStringExtra("courseId"));
    }

    @Test
    public void aClassWithoutStudentsShowsNoStudentsBesideItsPoints() {
        SmileHomeActivity home = home();
        // Row 4 is a class without students: its points still list, the expandable list shows its
        // empty view, and the study empty view stays hidden.
        clickRow((ListView) home.findViewById(R.id.course_list), 4);
        KnowledgeActivity knowledge = follow(home, KnowledgeActivity.class);
        assertEquals(2, ((ListView) knowledge.findViewById(R.id.knowledge_listview)).getAdapter().getCount());
        View empty = ((ExpandableListView) knowledge.findViewById(R.id.knowledge_expandlistview)).getEmptyView();
        assertEquals("暂无学生", ((TextView) empty).getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, knowledge.findViewById(R.id.study_empty_view).getVisibility());
    }

    @Test
    public void rankingAndOneStudentsProgressOpenMessageAndContactScreens() {
        KnowledgeActivity knowledge = knowledge();
        // The title-bar image opens the popup menu; choosing the ranking item finishes the
        // knowledge screen and starts the ranking screen.
        click(knowledge, R.id.title_right_img);
        clickMenuItem("综合排名");
        assertTrue(knowledge.isFinishing());
        StudyProgressActivity ranking = follow(knowledge, StudyProgressActivity.class);
        ListView ranks = (ListView) ranking.findViewById(R.id.rank_listview);
        assertEquals(3, ranks.getAdapter().getCount());
        assertEquals("李明", text(row(ranks, 0), R.id.student_name_tv));
        assertEquals("1/3", text(row(ranks, 0), R.id.student_progress_tv));
        ImageView second = (ImageView) row(ranks, 1).findViewById(R.id.rank_img);
        // Each place shows its own rank drawable; row 1, second place, must show num_2_img.
        assertEquals(R.drawable.num_2_img, shadowOf(second.getDrawable()).getCreatedFromResId());

        // Opening the top-ranked student shows their name, progress, study time and last study
        // time, with three study rows.
        clickRow(ranks, 0);
        StudyDetailActivity detail = follow(ranking, StudyDetailActivity.class);
        assertEquals("李明", text(detail.getWindow().getDecorView(), R.id.title_content));
        assertEquals("1/3", text(detail.getWindow().getDecorView(), R.id.knowledge_progress_value));
        assertEquals("学习时间：40:00", text(detail.getWindow().getDecorView(), R.id.study_time_data));
        assertEquals("最后一次学习:2024-03-03 18:45:00", text(detail.getWindow().getDecorView(), R.id.last_study_time_data));
        ListView studies = (ListView) detail.findViewById(R.id.study_detail_listview);
        assertEquals(3, studies.getAdapter().getCount());
        assertEquals("有理数", text(row(studies, 0), R.id.study_detail_type));

        // The send button starts a message addressed to the student account id, while the head
        // image opens contact details under a different account id.
        click(detail, R.id.study_send_btn);
        Intent message = shadowOf(detail).getNextStartedActivity();
        assertEquals(NoticeCreateStudentActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("2001", message.getStringExtra("student_account_id"));
        click(detail, R.id.student_head);
        Intent contact = shadowOf(detail).getNextStartedActivity();
        assertEquals(ContactsDetailActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("20240101", contact.getStringExtra("accountId"));
    }

    @Test
    public void courseQrShowsTheCodeAndSharesThroughUmeng() throws Exception {
        KnowledgeActivity knowledge = knowledge();
        click(knowledge, R.id.title_right_img);
        clickMenuItem("课程二维码");
        CourseQRActivity qr = follow(knowledge, CourseQRActivity.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.course_qr_image)).getDrawable()).getBitmap();
        // Decodes the QR bitmap back to its text, which must be the course id.
        assertEquals("501", CreateQRImageTest.decode(code));
        assertEquals("初一数学", text(qr.getWindow().getDecorView(), R.id.header_middle_text));

        click(qr, R.id.header_right_image);
        Dialog share = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        // Tapping the second share target must report a share failure through a toast and close
        // the dialog.
        assertTrue(share.findViewById(R.id.share_linear2).performClick());
        assertEquals("分享失败", waitForToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void courseSearchFindsCoursesByNameKeepsTheKeywordsAndClearsThem() {
        SmileHomeActivity home = home();
        click(home, R.id.course_search_linear);
        CourseSearchActivity search = follow(home, CourseSearchActivity.class);
        LinearLayout history = (LinearLayout) search.findViewById(R.id.course_search_history);
        ListView results = (ListView) search.findViewById(R.id.list_view);
        View empty = search.findViewById(R.id.course_search_null_linear);
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.course_clear_history).getVisibility());

        // an empty box starts nothing
        type(search, R.id.course_search_edit, "  ");
        // A whitespace-only keyword adds nothing to history and leaves only the header row.
        click(search, R.id.header_right_text);
        assertEquals(0, history.getChildCount());
        assertEquals(1, results.getAdapter().getCount());

        // The keyword is trimmed before it is searched and stored.
        type(search, R.id.course_search_edit, " 数学 ");
        click(search, R.id.header_right_text);
        assertEquals("数学", text(history.getChildAt(0), R.id.search_his_text));
        assertEquals(1 + 2, results.getAdapter().getCount());
        assertEquals(View.GONE, empty.getVisibility());
        View first = row(results, 1);
        assertEquals("初一数学", text(first, com.belvalin.foundation_ui.R.id.search_course_name_text));
        assertEquals("王丽", text(first, com.belvalin.foundation_ui.R.id.search_course_teh_name));
        assertEquals("3个知识点", text(first, com.belvalin.foundation_ui.R.id.search_course_know_count));
        assertEquals("初二数学", text(row(results, 2), com.belvalin.foundation_ui.R.id.search_course_name_text));

        type(search, R.id.course_search_edit, "物理");
        click(search, R.id.header_right_text);
        // With no match, only the header remains and the empty view shows; the keyword still goes
        // to the front of the history.
        assertEquals(1, results.getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("物理", text(history.getChildAt(0), R.id.search_his_text));

        // a history row searches its keyword again; the header's contact rows are not stacked
        assertTrue(history.getChildAt(1).performClick());
        idle();
        // The history row refills the box with its keyword and searches again; the header row
        // still has three children, so repeated searches do not stack rows in it.
        assertEquals("数学", text(search.getWindow().getDecorView(), R.id.course_search_edit));
        assertEquals(1 + 2, results.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) row(results, 0)).getChildCount());

        // Clearing empties the history and hides the clear button again.
        click(search, R.id.course_clear_history);
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.course_clear_history).getVisibility());
    }

    @Test
    public void doubtRecordsListTheTeachersQuestionsOrShowEmpty() {
        SmileHomeActivity home = home();
        click(home, R.id.lesson_doubt_lay);
        DoubtRecordActivity records = follow(home, DoubtRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.doubt_list);
        // A header row plus one question; row 1 carries the student's name and the question text.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("赵雪", text(row(list, 1), R.id.doubt_child_name));
        assertEquals("负数的绝对值为什么是正数？", text(row(list, 1), R.id.doubt_child_content));

        // teacher 1002 has no questions: the server answers 400 and the list shows its empty view
        SmileHomeActivity other = logIn("13800000002", "abc123");
        click(other, R.id.lesson_doubt_lay);
        DoubtRecordActivity none = follow(other, DoubtRecordActivity.class);
        ListView empty = (ListView) none.findViewById(R.id.doubt_list);
        // The list has no items and uses the doubt empty view as its empty view.
        assertEquals(0, empty.getAdapter().getCount());
        assertEquals(none.findViewById(R.id.doubt_empty_view), empty.getEmptyView());

        // DoubtActivity opened without extras sets the same empty view on its grid.
        DoubtActivity doubts = open(DoubtActivity.class, new Intent());
        assertEquals(doubts.findViewById(R.id.doubt_empty_view),
                ((AdapterView<?>) doubts.findViewById(R.id.doubt_child_grid)).getEmptyView());
    }
}
