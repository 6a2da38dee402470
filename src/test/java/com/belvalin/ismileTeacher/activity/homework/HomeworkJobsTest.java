/*
 * Drives each homework job through its real screens under Robolectric and then checks both what
 * the screens show and what reached the server's tables and stored files. Before every test a
 * login runs and keeps the intent it started, and fromCoursesTab reuses that intent to reach the
 * publish and marking screens the way a user would. Other tests open a screen directly with a
 * hand-built intent. Results between screens are handed back with receiveResult, because the
 * shadowed activities do not pass them on by themselves. Toast state is cleared after login, so
 * later toast checks see only toasts raised by the test itself.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.Activity;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DateWeekPicker;
import com.belvalin.foundation_ui.homework.SelectClassDialogView;
import com.belvalin.foundation_ui.widget.WheelView;
import com.belvalin.foundation_util.utils.DateUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.belvalin.foundation_ui.homework.HomeworkDetailHeader;
import com.belvalin.foundation_ui.homework.HomeWorkImageView;
import com.belvalin.foundation_ui.homework.HomeworkDetailItemView;
import com.belvalin.foundation_ui.homework.SelectKnowItemView;
import com.belvalin.foundation_ui.homework.HomeworkListItemView;
import com.belvalin.foundation_ui.homework.HomeworkNoSubListItemView;
import com.belvalin.foundation_ui.homework.HomeworkSelectClassItem;
import com.belvalin.foundation_ui.imageZoom.ImagePagerActivity;
import com.belvalin.ismileTeacher.activity.mediaSupport.AudioRecordingActivity;
import com.belvalin.ismileTeacher.activity.mediaSupport.VideoPlayerHomeworkActivity;
import com.belvalin.ismileTeacher.activity.mediaSupport.VideoRecordingScreenActivity;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.LoginActivity;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The homework jobs, each driven through its screens against the stand-in server. */
public class HomeworkJobsTest extends AppTestCase {

    /** The home screen that the login started. */
    private Intent home;

    /** Opens a homework screen from its shortcut in the courses tab's list header, as the app does after login. */
    private <T extends Activity> T fromCoursesTab(int shortcut, Class<T> screen) {
        // Failing here when the login starts some other screen gives a clearer message than a cast
        // failure inside open.
        assertEquals(SmileHomeActivity.class.getName(), this.home.getComponent().getClassName());
        // Opening with the very intent the login produced gives the home screen the same extras as
        // in the app.
        SmileHomeActivity home = open(SmileHomeActivity.class, this.home);
        // The shortcut sits in a list header that is built after creation, so the lookup is polled
        // rather than done once.
        waitUntil(() -> home.findViewById(shortcut) != null);
        // performClick returns true only when a click listener ran, so the assert proves the
        // shortcut is wired and not just present.
        assertTrue(home.findViewById(shortcut).performClick());
        // Whatever screen the shortcut started is taken over here, typed as the caller's class.
        return follow(home, screen);
    }

    @Before
    public void logIn() {
        // Every test starts from this login, so the server sees the same teacher account in all of
        // them.
        LoginActivity login = submitLogin("13800000001", "123456");
        // Waiting for the toast makes sure the login request has finished before the started
        // screen is looked for.
        assertEquals("登录成功", waitForToast());
        // peekNextStartedActivity leaves the intent in place, so the poll does not consume what
        // the next line reads.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        home = shadowOf(login).getNextStartedActivity();
        // Clearing the login toast keeps it from being mistaken for a toast raised later in the
        // test.
        ShadowToast.reset();
    }

    /** Taps the grid cell of the popup whose text is name. */
    private void pick(GridView grid, String name) {
        // getView(i, null, grid) builds a new cell for each position instead of reading laid-out
        // children, so cells off screen or in a hidden popup can still be found and clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            HomeworkSelectClassItem item = (HomeworkSelectClassItem) grid.getAdapter().getView(i, null, grid);
            if (item.getClassText().getText().toString().equals(name)) {
                // The click goes to the cell's inner linear layout, where the adapter's cell
                // handles taps; tapping an already chosen cell again is how later tests clear a
                // choice.
                assertTrue(item.getClassLinear().performClick());
                return;
            }
        }
        // Naming the missing cell shows in the failure which entry the server data did not offer.
        throw new AssertionError("no cell " + name);
    }

    private File image(String name) throws Exception {
        // Writing into the app's cache directory hands the gallery result a real file that the
        // screen can read and upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 ARGB bitmap compressed to PNG gives a small but decodable image; PNG is
            // lossless, so the quality value of 100 has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The stream is closed by try-with-resources before the file is returned, so the whole PNG
        // is on disk when the screen opens it.
        return file;
    }

    private GridView popupGrid(android.widget.PopupWindow popup) {
        // Both the course and the class popups hold a SelectClassDialogView, and this reaches the
        // grid inside it; any other content view would fail the cast.
        return ((SelectClassDialogView) popup.getContentView()).getGridView();
    }

    /** The publish screen from the courses tab, with course 501 and class 302 picked in their popups. */
    private HomeworkPublishActivity publishWithCourseAndClass() {
        // Entering through the courses tab rather than opening the screen directly means the
        // publish screen runs with the state the login left behind.
        HomeworkPublishActivity publish = fromCoursesTab(R.id.home_publish_linear, HomeworkPublishActivity.class);
        click(publish, R.id.publish_select_course_image);
        // The popup is created lazily on the first click, so both the field and its showing state
        // are polled.
        waitUntil(() -> publish.coursePopup != null && publish.coursePopup.isShowing());
        pick(popupGrid(publish.coursePopup), "初一数学");
        // The popup is dismissed by hand, and the chosen course is then checked on the screen's
        // own grid, which keeps the choice after the popup closes.
        publish.coursePopup.dismiss();
        assertEquals(1, ((GridView) publish.findViewById(R.id.select_course_grid)).getAdapter().getCount());

        click(publish, R.id.publish_select_class_image);
        waitUntil(() -> publish.classPopup != null && publish.classPopup.isShowing());
        // The class list is loaded only for the chosen course, which here offers exactly two
        // classes.
        assertEquals(2, popupGrid(publish.classPopup).getAdapter().getCount());
        pick(popupGrid(publish.classPopup), "初一(2)班");
        // The dismissed popup object stays in the field, and later tests pick on its grid again to
        // change or clear the class.
        publish.classPopup.dismiss();
        return publish;
    }

    @Test
    public void publishUploadsTheImageAndArrangesTheHomework() throws Exception {
        HomeworkPublishActivity publish = publishWithCourseAndClass();
        click(publish, R.id.publish_select_know_image);
        // The knowledge point screen is started for a result, and the same screen object is used
        // to pick points and read its result intent.
        KnowlSelectActivity knowl = follow(publish, KnowlSelectActivity.class);
        ListView points = (ListView) knowl.findViewById(R.id.select_know_list);
        assertEquals(3, points.getAdapter().getCount());
        // Index 2 is the third of the three points; the stored knowl_ids checked at the end show
        // which id it carries.
        assertTrue(points.getAdapter().getView(2, null, points).performClick());
        click(knowl, R.id.header_right_text);
        // The picker's result intent is handed back by hand, since the publish screen would not
        // otherwise receive it.
        shadowOf(publish).receiveResult(new Intent(publish, KnowlSelectActivity.class), Activity.RESULT_OK,
                shadowOf(knowl).getResultIntent());
        assertEquals(1, ((GridView) publish.findViewById(R.id.select_know_grid)).getAdapter().getCount());

        click(publish, R.id.publish_select_time_rel);
        assertTrue(publish.datePopup.isShowing());
        View dateView = publish.datePopup.getContentView();
        DateWeekPicker picker = (DateWeekPicker) dateView.findViewById(R.id.date_week_view);
        ((WheelView) picker.getChildAt(0)).setCurrentItem(2);
        assertTrue(dateView.findViewById(R.id.dialog_ok).performClick());
        // The expected date is now plus 2 × 86,400,000 ms, which is two whole days, formatted the
        // same way the screen formats it.
        String deadline = DateUtils.formatDate(System.currentTimeMillis() + 2 * 86400000L);
        // substring(5, 7) and substring(8) take the month and the day from a yyyy-MM-dd string,
        // which is how the label shows them.
        assertTrue(((TextView) publish.findViewById(R.id.publish_select_time_text)).getText().toString()
                .endsWith("(" + deadline.substring(5, 7) + "月" + deadline.substring(8) + "日)"));

        // The leading and trailing spaces check that the stored content is trimmed, as the
        // assertion on content shows.
        type(publish, R.id.publish_edit, "  读讲义第三节，做练习2  ");
        click(publish, R.id.action_d);
        // action_d starts the gallery for a result, and that intent is answered with a file URI,
        // just as a gallery app would return one.
        Intent gallery = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("page.png"))));
        GridView pictures = (GridView) publish.findViewById(R.id.homework_res_grid);
        assertEquals(1, pictures.getAdapter().getCount());
        // A drawable on the delete icon shows the cell was drawn as an attached picture and not as
        // an empty slot.
        assertTrue(((HomeWorkImageView) pictures.getAdapter().getView(0, null, pictures)).getDelImage().getDrawable() != null);

        click(publish, R.id.homework_submit_text);
        // The toast appears only after the upload and the arranging request have both come back,
        // so the server tables below are complete by then.
        assertEquals("提交成功", waitForToast());
        assertTrue(publish.isFinishing());
        JsonArray homework = server.table("homework");
        // New rows are appended, so the last row of the table is the homework this test arranged.
        JsonObject arranged = homework.get(homework.size() - 1).getAsJsonObject();
        // The teacher id comes from the logged-in account and not from anything picked on the
        // screen.
        assertEquals("1001", arranged.get("teacher_id").getAsString());
        assertEquals("501", arranged.get("course_id").getAsString());
        assertEquals("读讲义第三节，做练习2", arranged.get("content").getAsString());
        // A deadline day is stored as the end of that day, 23:59:59, so work is due by midnight.
        assertEquals(deadline + " 23:59:59", arranged.get("finishdate").getAsString());
        // toString on a JsonArray gives its JSON text, so this checks that one class id was sent
        // as a string and not a number.
        assertEquals("[\"302\"]", arranged.get("class_ids").toString());
        assertEquals("[\"603\"]", arranged.get("knowl_ids").toString());
        JsonArray resources = server.table("resources");
        JsonObject image = resources.get(resources.size() - 1).getAsJsonObject();
        // Linking through the id of the newest resource row proves that the homework points at the
        // image this test uploaded.
        assertEquals("[\"" + image.get("id").getAsString() + "\"]", arranged.get("resource_ids").toString());
        // Resource type 5 is what the server records for this picture attachment.
        assertEquals("5", image.get("type").getAsString());
        String key = image.get("fileName").getAsString();
        // The stored path is the storage host prefix plus the file key, so the two fields must
        // agree.
        assertEquals("http://bucket-one.example/" + key, image.get("filePath").getAsString());
        // A non-empty stored file proves the bytes were uploaded and not just the metadata.
        assertTrue(server.file(key).length > 0);
    }

    @Test
    public void deadlineConfirmedWithoutMovingTheWheelIsToday() {
        HomeworkPublishActivity publish = publishWithCourseAndClass();
        click(publish, R.id.publish_select_time_rel);
        // Confirming without touching the wheel keeps item 0, which is today.
        assertTrue(publish.datePopup.getContentView().findViewById(R.id.dialog_ok).performClick());
        String today = DateUtils.formatDate(System.currentTimeMillis());
        // The label for today starts with its own word in place of a weekday, and then shows the
        // same month and day format.
        assertEquals("今天(" + today.substring(5, 7) + "月" + today.substring(8) + "日)",
                ((TextView) publish.findViewById(R.id.publish_select_time_text)).getText().toString());

        // No knowledge point or attachment is picked, so this submit also shows that course, class
        // and text are enough to publish.
        type(publish, R.id.publish_edit, "订正练习2");
        click(publish, R.id.homework_submit_text);
        assertEquals("提交成功", waitForToast());
        JsonArray homework = server.table("homework");
        // Even a same-day deadline is stored as that day at 23:59:59.
        assertEquals(today + " 23:59:59", homework.get(homework.size() - 1).getAsJsonObject().get("finishdate").getAsString());
    }

    private ListView tabList(HomeworkMarkListActivity markList, int tab) {
        // Tab 0 holds submitted work and tab 1 holds work not yet handed in, as the tests that use
        // them show.
        ViewPager pager = (ViewPager) markList.findViewById(R.id.view_pager);
        // The adapter is cast to the screen's own pager adapter, and the list is read from the
        // fragment at that position.
        Fragment fragment = ((HomeworkMarkListActivity.MyPagerAdapter) pager.getAdapter()).getItem(tab);
        // Fragment.getView is non-null only once the fragment has created its view, so this works
        // only for tabs the pager has already built.
        return (ListView) fragment.getView().findViewById(R.id.list);
    }

    /** The rows of a list, without its header. */
    private List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        // Adapter counts include header and footer views, so the loop starts after the headers and
        // stops before the footers; with 1 header, 10 rows and 1 footer the count is 12 and i runs
        // from 1 to 10.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private List<View> waitForRows(ListView list, int count) {
        // The wait needs an exact match, so a list that loads more rows than expected keeps
        // waiting and fails the test instead of passing early.
        waitUntil(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + count + list.getFooterViewsCount());
        return rows(list);
    }

    @Test
    public void markListShowsSubmittedAndUnsubmittedHomeworkAndOpensASubmission() {
        HomeworkMarkListActivity markList = fromCoursesTab(R.id.home_marking_linear, HomeworkMarkListActivity.class);
        // The first page holds 10 rows, and the rows below are checked in the order the server
        // sends them.
        List<View> submitted = waitForRows(tabList(markList, 0), 10);
        HomeworkListItemView first = (HomeworkListItemView) submitted.get(0);
        assertEquals("周婷", first.getStudentNameText().getText().toString());
        assertEquals("初一数学", first.getHomeworkNameText().getText().toString());
        assertEquals("提交日期:2024-03-08", first.getTimeText().getText().toString());
        assertEquals("未批阅", first.getMarkingStatusText().getText().toString());
        HomeworkListItemView returned = (HomeworkListItemView) submitted.get(1);
        assertEquals("孙浩", returned.getStudentNameText().getText().toString());
        assertEquals("退回重做", returned.getMarkingStatusText().getText().toString());
        HomeworkListItemView marked = (HomeworkListItemView) submitted.get(2);
        // A marked row hides the status text and shows the marking-type image in its place.
        assertEquals(View.GONE, marked.getMarkingStatusText().getVisibility());
        assertEquals(View.VISIBLE, marked.getMarkingTypeImage().getVisibility());

        List<View> missing = waitForRows(tabList(markList, 1), 10);
        HomeworkNoSubListItemView late = (HomeworkNoSubListItemView) missing.get(0);
        assertEquals("吴磊", late.getStudentNameText().getText().toString());
        assertEquals("2024-03-07", late.getTimeText().getText().toString());
        // Days overdue are counted from the deadline to today, so the expected label is built at
        // run time in the same way the screen builds it.
        long overdue = ChronoUnit.DAYS.between(LocalDate.of(2024, 3, 14), LocalDate.now());
        assertEquals("超时" + overdue + "天", late.getOverTimeText().getText().toString());

        assertTrue(first.getHomeworkRel().performClick());
        // getNextStartedActivity also removes the intent, so a later check on this screen sees
        // only newer starts.
        Intent detail = shadowOf(markList).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("903", detail.getStringExtra("id"));
        assertEquals("704", detail.getStringExtra("homeworkId"));
        // The default of -1 makes a missing extra fail, because 0 is the type expected for a
        // submission opened from the list.
        assertEquals(0, detail.getIntExtra("home_detail_type", -1));
    }

    @Test
    public void filterNarrowsBothTabsToCourseClassAndDates() {
        // An empty intent is enough, since the login in logIn already holds the session the list
        // requests use.
        HomeworkMarkListActivity markList = open(HomeworkMarkListActivity.class, new Intent());
        waitForRows(tabList(markList, 0), 10);
        click(markList, R.id.header_right_image);
        HomeworkSelectActivity select = follow(markList, HomeworkSelectActivity.class);
        GridView courses = (GridView) select.findViewById(R.id.select_course_grid);
        // Courses load after the screen opens, so the wait keeps the pick from finding an empty
        // grid.
        waitUntil(() -> courses.getAdapter().getCount() == 2);
        pick(courses, "初一数学");
        GridView classes = (GridView) select.findViewById(R.id.select_class_grid);
        // The class grid fills only after a course is picked, so its count is waited for
        // separately.
        waitUntil(() -> classes.getAdapter().getCount() == 2);
        pick(classes, "初一(1)班");
        click(select, R.id.homework_release_start_time);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 2 is the third month of the year, shown
        // as 03 in the label.
        dialog.updateDate(2024, 2, 6);
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // idle runs the pending main-thread work so the button's callback has updated the label
        // before it is read.
        idle();
        assertEquals("2024-03-06", ((TextView) select.findViewById(R.id.homework_release_start_time)).getText().toString());
        click(select, R.id.select_submit_text);
        assertTrue(select.isFinishing());

        shadowOf(markList).receiveResult(new Intent(markList, HomeworkSelectActivity.class), Activity.RESULT_OK,
                shadowOf(select).getResultIntent());
        // Both tabs refilter from one result: the submitted tab drops to 2 rows and the missing
        // tab to the rows matching the same course, class and dates.
        List<View> submitted = waitForRows(tabList(markList, 0), 2);
        assertEquals("孙浩", ((HomeworkListItemView) submitted.get(0)).getStudentNameText().getText().toString());
        assertEquals("赵雪", ((HomeworkListItemView) submitted.get(1)).getStudentNameText().getText().toString());
        List<View> missing = waitForRows(tabList(markList, 1), 2);
        assertEquals("李明", ((HomeworkNoSubListItemView) missing.get(0)).getStudentNameText().getText().toString());
    }

    /** Picks a course and a class on the filter screen that the list's filter button opens, and hands its result back. */
    private void filterTo(Activity list, String course, String klass) {
        click(list, R.id.header_right_image);
        HomeworkSelectActivity select = follow(list, HomeworkSelectActivity.class);
        GridView courses = (GridView) select.findViewById(R.id.select_course_grid);
        waitUntil(() -> courses.getAdapter().getCount() == 2);
        pick(courses, course);
        GridView classes = (GridView) select.findViewById(R.id.select_class_grid);
        // Class counts differ by course, so any non-empty grid is accepted here instead of a fixed
        // count.
        waitUntil(() -> classes.getAdapter().getCount() > 0);
        pick(classes, klass);
        // The submit closes the filter screen and sets its result, which is then delivered to the
        // list by hand.
        click(select, R.id.select_submit_text);
        shadowOf(list).receiveResult(new Intent(list, HomeworkSelectActivity.class), Activity.RESULT_OK,
                shadowOf(select).getResultIntent());
    }

    /** A finger scrolling a list to its end, then pulling it up and letting go. */
    private void pullUp(ListView list) {
        scrollToEnd(list);
        // The pull is applied to the list's parent rather than to the list itself, after scrolling
        // so that it starts from the last row.
        pull((View) list.getParent(), -890);
    }

    /** Scrolls a list to its last row and lets it come to rest. */
    private void scrollToEnd(ListView list) {
        // smoothScrollToPosition animates over time, and scrolling near the end is what can make
        // the list ask for the next page.
        list.smoothScrollToPosition(list.getCount() - 1);
        // Running the main looper two seconds ahead lets the scroll animation finish and the load
        // it triggers get under way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String name(View row) {
        return ((HomeworkListItemView) row).getStudentNameText().getText().toString();
    }

    @Test
    public void bothTabsFilterFromTheirFirstPageAfterAPullUp() {
        HomeworkMarkListActivity markList = open(HomeworkMarkListActivity.class, new Intent());
        ListView submitted = tabList(markList, 0);
        ListView missing = tabList(markList, 1);
        waitForRows(submitted, 10);
        waitForRows(missing, 10);
        pullUp(submitted);
        pullUp(missing);
        // The second pages bring the tabs to 15 and 12 rows, so both tabs are past their first
        // page before the filter is applied.
        waitForRows(submitted, 15);
        waitForRows(missing, 12);

        filterTo(markList, "初二数学", "初二(3)班");
        // Exactly one row after filtering proves each tab started over from its first page instead
        // of adding to the rows it already had.
        assertEquals("郑佳", name(waitForRows(submitted, 1).get(0)));
        assertEquals("郑佳", ((HomeworkNoSubListItemView) waitForRows(missing, 1).get(0)).getStudentNameText().getText().toString());
    }

    @Test
    public void olderListReloadsFromItsFirstPageAfterMarkingOrFiltering() {
        // A controller is kept so the test can later pause and resume the screen, which is what
        // makes it reload.
        ActivityController<HomeworkListActivity> controller =
                Robolectric.buildActivity(HomeworkListActivity.class, new Intent()).setup();
        HomeworkListActivity list = controller.get();
        ListView rows = (ListView) list.findViewById(R.id.refresh_list);
        waitForRows(rows, 10);
        // In this list scrolling alone reaches the next page, with no pull needed, and row 14 is
        // the last of 15.
        scrollToEnd(rows);
        HomeworkListItemView last = (HomeworkListItemView) waitForRows(rows, 15).get(14);
        assertEquals("吴磊", name(last));
        assertTrue(last.getHomeworkRel().performClick());
        HomeworkDetailActivity detail = follow(list, HomeworkDetailActivity.class);
        click(detail, R.id.homework_marking_text);
        HomeworkMarkingActivity marking = follow(detail, HomeworkMarkingActivity.class);
        // correct_text2 is the grade the marking test shows being stored as score 1.
        click(marking, R.id.correct_text2);
        click(marking, R.id.correct_submit_text);
        assertEquals("批阅成功！", waitForToast());

        // Coming back through pause and resume must reload from the first page and not keep the 15
        // rows already shown.
        controller.pause().resume();
        // Waiting for any change from 15 and then asserting 10 makes a reload to the wrong size
        // fail instead of timing out.
        waitUntil(() -> rows(rows).size() != 15);
        assertEquals(10, rows(rows).size());
        scrollToEnd(rows);
        last = (HomeworkListItemView) waitForRows(rows, 15).get(14);
        assertEquals("吴磊", name(last));
        // After scrolling to the second page again, the same student's row now shows the marked
        // image, so the reload got fresh data.
        assertEquals(View.VISIBLE, last.getMarkingTypeImage().getVisibility());

        filterTo(list, "初二数学", "初二(3)班");
        assertEquals("郑佳", name(waitForRows(rows, 1).get(0)));
    }

    private HomeworkDetailActivity openSubmission(String id, String homeworkId, int type) {
        // The extras match what the list puts in its intent, plus the student's name, which the
        // detail screen reads too.
        Intent intent = new Intent().putExtra("id", id).putExtra("homeworkId", homeworkId)
                .putExtra("home_detail_type", type).putExtra("homeworkStudentName", "周婷");
        HomeworkDetailActivity detail = open(HomeworkDetailActivity.class, intent);
        return detail;
    }

    @Test
    public void submissionShowsTextImageVideoAndAudio() {
        // MediaInfo(8000, 0) gives the audio source a duration of 8000 ms and no preparation
        // delay; without registered info the shadow player cannot prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://bucket-two.example/hw/903-2.amr"),
                new ShadowMediaPlayer.MediaInfo(8000, 0));
        HomeworkDetailActivity detail = openSubmission("903", "704", 0);
        ListView list = (ListView) detail.findViewById(R.id.list_view);
        // The four rows are the text, the image, the video and the audio, in that order.
        List<View> rows = waitForRows(list, 4);
        assertEquals("讲义读完了，练习的讲解录了视频和语音",
                ((HomeworkDetailItemView) rows.get(0)).getContentText().getText().toString());
        // The assignment link label begins with a fixed caption followed by the submission date.
        assertTrue(((TextView) detail.findViewById(R.id.homework_name_text)).getText().toString().startsWith("查看作业要求  2024-03-08"));

        assertTrue(((HomeworkDetailItemView) rows.get(1)).getContentImage().performClick());
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The image pager gets its pictures as a string array, and the tapped picture is its first
        // entry.
        assertEquals("http://bucket-one.example/hw/903-3.jpg", pager.getStringArrayExtra("image_urls")[0]);

        assertTrue(((HomeworkDetailItemView) rows.get(2)).getPlayImage().getDrawable() != null);
        assertTrue(((HomeworkDetailItemView) rows.get(2)).getPlayImage().performClick());
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerHomeworkActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://bucket-two.example/hw/903-1.mp4", video.getStringExtra("play_url"));

        // Position header count + 3 is the same slot as the fourth row, built again as a fresh
        // view before its audio controls are clicked.
        HomeworkDetailItemView audio = (HomeworkDetailItemView) list.getAdapter().getView(list.getHeaderViewsCount() + 3, null, list);
        assertTrue(audio.getAudioPlayImage().getBackground() != null);
        assertTrue(audio.getAudioRel().performClick());
        // One second of looper time lets preparation and start run; with no delay set, the player
        // is already playing after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screen's own player field is read, which is the player the audio row started.
        assertTrue(detail.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, audio.getAudioTimeText().getVisibility());
    }

    @Test
    public void markingNeedsAGradeThenStoresItAndTheListReloads() {
        ActivityController<HomeworkMarkListActivity> controller =
                Robolectric.buildActivity(HomeworkMarkListActivity.class, new Intent()).setup();
        HomeworkMarkListActivity markList = controller.get();
        // The first submitted row is the one the grade and comment below are stored against,
        // submission 903.
        HomeworkListItemView row = (HomeworkListItemView) waitForRows(tabList(markList, 0), 10).get(0);
        assertTrue(row.getHomeworkRel().performClick());
        HomeworkDetailActivity detail = follow(markList, HomeworkDetailActivity.class);
        click(detail, R.id.homework_marking_text);
        HomeworkMarkingActivity marking = follow(detail, HomeworkMarkingActivity.class);
        type(marking, R.id.marking_edit, "讲解清楚，继续保持");

        click(marking, R.id.correct_submit_text);
        // Submitting with only a comment is refused with a toast, so a grade is required.
        assertEquals("请先进行批阅", ShadowToast.getTextOfLatestToast());
        click(marking, R.id.correct_text3);
        // A second tap on the same grade clears it, which is why the next submit is refused again.
        click(marking, R.id.correct_text3);
        click(marking, R.id.correct_submit_text);
        assertEquals("请先进行批阅", ShadowToast.getTextOfLatestToast());
        // had_access stays 0 on the server, which shows that neither refused submit sent anything.
        assertEquals("0", submission("903").get("had_access").getAsString());

        // Clearing toasts first makes waitForToast wait for the new success toast and not return
        // the earlier refusal.
        ShadowToast.reset();
        click(marking, R.id.correct_text2);
        click(marking, R.id.correct_submit_text);
        assertEquals("批阅成功！", waitForToast());
        assertTrue(marking.isFinishing());
        JsonObject stored = submission("903");
        assertEquals("1", stored.get("had_access").getAsString());
        // Grade text2 is stored as score 1, and the typed comment is stored in access.
        assertEquals("1", stored.get("score").getAsString());
        assertEquals("讲解清楚，继续保持", stored.get("access").getAsString());

        controller.pause().resume();
        ListView list = tabList(markList, 0);
        // The wait needs both the row count and the marked image, since the reload may show old
        // rows for a moment.
        waitUntil(() -> rows(list).size() == 10
                && ((HomeworkListItemView) rows(list).get(0)).getMarkingTypeImage().getVisibility() == View.VISIBLE);
        assertTrue(((HomeworkListItemView) rows(list).get(0)).getHomeworkRel().performClick());
        HomeworkDetailActivity marked = follow(markList, HomeworkDetailActivity.class);
        ListView detailList = (ListView) marked.findViewById(R.id.list_view);
        waitForRows(detailList, 4);
        // Position 0 of the detail list is its header, which shows the stored comment once the
        // work is marked.
        HomeworkDetailHeader header = (HomeworkDetailHeader) detailList.getAdapter().getView(0, null, detailList);
        assertEquals("讲解清楚，继续保持", header.getTextView().getText().toString());
    }

    private JsonObject submission(String id) {
        // A plain scan over the submissions table matches ids as strings and returns the first row
        // with that id.
        for (JsonElement row : server.table("submissions")) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        // Failing with the id shows which submission the server data did not contain.
        throw new AssertionError("no submission " + id);
    }

    private HomeworkShowActivity assignmentOf(HomeworkDetailActivity detail) {
        // Storage is set to mounted before the assignment screen is opened, so any storage check
        // made when it starts sees a usable card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The detail rows are awaited so the submission has loaded before its assignment link is
        // tapped.
        waitForRows((ListView) detail.findViewById(R.id.list_view), 4);
        click(detail, R.id.homework_name_rel);
        return follow(detail, HomeworkShowActivity.class);
    }

    @Test
    public void assignmentShowsItsTextAndOpensTheDownloadedDocument() {
        HomeworkShowActivity show = assignmentOf(openSubmission("903", "704", 0));
        assertEquals("阅读一元一次方程讲义，完成文末练习",
                ((TextView) show.findViewById(R.id.homework_set_text)).getText().toString().trim());
        LinearLayout resources = (LinearLayout) show.findViewById(R.id.homework_res_linear);
        assertEquals(2, resources.getChildCount()); // the row and its separator
        // The resource row shows its file name as a label.
        assertEquals("704-1.pdf", ((TextView) resources.findViewById(R.id.homework_res_name)).getText().toString());
        // Requiring the open button to begin at or after the name's right edge checks that long
        // names do not run under it.
        assertTrue(resources.findViewById(R.id.homework_open_text).getLeft() >= resources.findViewById(R.id.homework_res_name).getRight());

        assertTrue(resources.findViewById(R.id.homework_open_text).performClick());
        // The document is downloaded before the viewer is started, so the start is polled for.
        waitUntil(() -> shadowOf(show).peekNextStartedActivity() != null);
        Intent open = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The viewer intent carries the PDF MIME type, so any installed PDF app can take it.
        assertEquals("application/pdf", open.getType());
        // The progress text at 100% confirms that the download ran to completion before the viewer
        // opened.
        assertTrue(show.downloadView.getPercentText().getText().toString().equals("100%"));
    }

    @Test
    public void documentDownloadCanBeCancelled() {
        HomeworkShowActivity show = assignmentOf(openSubmission("903", "704", 0));
        ShadowToast.reset();
        // Inside the lock the download starts, its dialog shows and its cancel is pressed, all
        // before the server can send any data.
        synchronized (server) { // the stand-in answers only after the cancel
            assertTrue(show.findViewById(R.id.homework_open_text).performClick());
            assertTrue(show.downloadView.isShowing());
            // The dialog's submit text is the cancel control while a download is running.
            assertTrue(show.downloadView.getSubmitText().performClick());
        }
        assertEquals("已取消解析", waitForToast());
        assertFalse(show.downloadView.isShowing());
        // No viewer was started, because the download was cancelled before it finished.
        assertEquals(null, shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void publishRefusesMissingClassOrTextAndMixedAttachments() {
        HomeworkPublishActivity publish = open(HomeworkPublishActivity.class, new Intent());
        // With nothing picked the first check is on the course, so the toast names the course.
        click(publish, R.id.homework_submit_text);
        assertEquals("请先选择要发布作业的课程", ShadowToast.getTextOfLatestToast());

        // The directly opened screen is finished before a second publish screen is built through
        // the courses tab.
        publish.finish();
        publish = publishWithCourseAndClass();
        // Tapping the chosen class again clears it, which makes the next submit ask for a class.
        pick(popupGrid(publish.classPopup), "初一(2)班");
        click(publish, R.id.homework_submit_text);
        assertEquals("请先选择要发布作业的班级", ShadowToast.getTextOfLatestToast());
        click(publish, R.id.publish_select_class_image);
        pick(popupGrid(publish.classPopup), "初一(1)班");
        publish.classPopup.dismiss();
        // Text that is only spaces is treated as empty, the same trimming the stored content
        // shows.
        type(publish, R.id.publish_edit, "   ");
        click(publish, R.id.homework_submit_text);
        assertEquals("请先输入作业内容", ShadowToast.getTextOfLatestToast());

        click(publish, R.id.action_a);
        // action_a starts the audio recorder for a result, and the recorder's reply is faked with
        // a file path extra.
        Intent record = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(AudioRecordingActivity.class.getName(), record.getComponent().getClassName());
        shadowOf(publish).receiveResult(record, Activity.RESULT_OK,
                new Intent().putExtra("record_audio_name", "/sdcard/rec/voice1.amr"));
        LinearLayout attached = (LinearLayout) publish.findViewById(R.id.publish_res_linear);
        // Two children are the attachment row and its separator.
        assertEquals(2, attached.getChildCount());
        assertEquals("音频文件", ((TextView) attached.findViewById(R.id.homework_res_name)).getText().toString());
        assertTrue(((ImageView) attached.findViewById(R.id.homework_left_image)).getDrawable() != null);
        click(publish, R.id.action_d);
        // Once audio is attached, adding a picture is refused, since only one kind of attachment
        // is allowed.
        assertEquals("只能上传一种附件类型！", ShadowToast.getTextOfLatestToast());
        click(publish, R.id.action_a);
        // A second audio clip is refused because each kind allows at most one file.
        assertEquals("音频资源每次上传最多不能超过一个！", ShadowToast.getTextOfLatestToast());

        assertTrue(attached.findViewById(R.id.homework_delete_text).performClick());
        // Deleting removes both the row and its separator, leaving the layout empty so a new kind
        // can be added.
        assertEquals(0, attached.getChildCount());
        click(publish, R.id.action_b);
        Intent video = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(VideoRecordingScreenActivity.class.getName(), video.getComponent().getClassName());
        shadowOf(publish).receiveResult(video, Activity.RESULT_OK,
                new Intent().putExtra("record_video_name", "/sdcard/rec/clip1.mp4"));
        assertEquals("视频文件", ((TextView) attached.findViewById(R.id.homework_res_name)).getText().toString());
        click(publish, R.id.action_b);
        // Video has the same one-file limit as audio.
        assertEquals("视频资源每次上传最多不能超过一个！", ShadowToast.getTextOfLatestToast());
        // The count of 9 is checked after every refused submit, so a submit that got through would
        // have raised it.
        assertEquals(9, server.table("homework").size());
    }

    @Test
    public void olderListAndPointFilterOpenFromTheirIntents() {
        HomeworkListActivity list = open(HomeworkListActivity.class, new Intent());
        ListView rows = (ListView) list.findViewById(R.id.refresh_list);
        HomeworkListItemView first = (HomeworkListItemView) waitForRows(rows, 10).get(0);
        assertEquals("周婷", first.getStudentNameText().getText().toString());
        assertTrue(first.getHomeworkRel().performClick());
        // A tapped row starts the detail screen with the submission id as the id extra.
        assertEquals("903", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        click(list, R.id.header_right_image);
        assertEquals(HomeworkSelectActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());

        HomeworkSelectKnowActivity know = open(HomeworkSelectKnowActivity.class, new Intent());
        ListView points = (ListView) know.findViewById(R.id.select_know_list);
        // The point list holds four entries when opened with an empty intent.
        assertEquals(4, points.getAdapter().getCount());
        SelectKnowItemView point = (SelectKnowItemView) points.getAdapter().getView(0, null, points);
        // Each entry lays out its points in an inner linear layout, and the first entry holds
        // three of them.
        assertEquals(3, point.getKnowLinear().getChildCount());
        click(know, R.id.select_submit_text);
        // Submitting with nothing changed still closes the screen.
        assertTrue(know.isFinishing());
    }
}
