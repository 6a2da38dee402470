/*
 * Drives the contacts tab and the class-circle feed of the home screen, plus the screens they
 * open, and asserts on list rows, started intents, returned results and the server's tables. Each
 * test first logs in as user 1001 through home(), so the posts, comments and praises it creates
 * are attributed to that account. Rows are located by serializing adapter items with Gson and
 * matching a quoted value. Because each activity is built separately by open(...), results are
 * carried back to the caller by hand with returnResult. Server rows are read as JsonObjects to
 * check exactly what the screens sent.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.model.CircleComment;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;
import com.belvalin.ismileTeacher.activity.contact.ContactsDetailActivity;
import com.belvalin.ismileTeacher.activity.contact.FilterContactActivity;
import com.belvalin.ismileTeacher.activity.notice.NoticeCreateStudentActivity;
import com.belvalin.ismileTeacher.service.ActionService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts and class circle jobs, driven through the screens against the stand-in server. */
public class CircleJobsTest extends AppTestCase {

    /** Logs teacher 1001 in through the login screen and opens the home screen it starts. */
    private SmileHomeActivity home() {
        return logIn("13800000001", "123456");
    }

    /** Opens a home tab and returns its fragment's view once its list holds rows. */
    private View tab(SmileHomeActivity home, int tab, int index, int listId) {
        // home.fragments is indexed by tab order, so index must match the tab clicked (2 for
        // contacts, 1 for the circle in these tests).
        click(home, tab);
        View view = home.fragments.get(index).getView();
        ListView list = (ListView) view.findViewById(listId);
        // A list with headers counts them in its adapter, so a count above the header count means
        // at least one data row has loaded.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        return view;
    }

    private static View row(ListView list, int position) {
        // Builds the row fresh with no recycled view, so it reflects current data even when the
        // row is off screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The position of the row whose item carries this text (a name, a title, a content), or -1. */
    private static int find(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Matching the value with its quotes avoids partial hits: searching "401" finds
            // {"id":"401"} but not {"id":"4012"} or a numeric 401.
            if (item != null && new Gson().toJson(item).contains("\"" + text + "\"")) {
                return i;
            }
        }
        return -1;
    }

    private static int position(AdapterView<?> list, String text) {
        int position = find(list, text);
        // Fails with the searched text in the message instead of letting a -1 index reach the
        // adapter.
        assertTrue("no row shows " + text, position >= 0);
        return position;
    }

    private void clickItem(AdapterView<?> list, int position) {
        // The row id passed is simply the position; idle() then runs whatever the click posted,
        // such as starting a screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call
        // consumes one started screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the result that `from` finished with back to the screen that started it. */
    private void returnResult(Activity from, Activity to, Intent request) {
        // A result exists only after finish(); receiveResult then runs the caller's
        // onActivityResult with the original request, code and data.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static File png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap compressed to PNG gives the image code a small but decodable file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private JsonObject action(String content) {
        // Returns null when no post has this content, which the deletion test relies on.
        for (JsonElement row : server.table("circle")) {
            if (content.equals(row.getAsJsonObject().get("content").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean hasRow(String table, String field, String value, String field2, String value2) {
        for (JsonElement row : server.table(table)) {
            JsonObject o = row.getAsJsonObject();
            if (value.equals(o.get(field).getAsString()) && value2.equals(o.get(field2).getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- contacts ----

    @Test
    public void contactsTabListsSearchesAndOpensTheDetail() {
        SmileHomeActivity home = home();
        View contacts = tab(home, R.id.home_tab_rel3, 2, R.id.contacts_listview);
        ListView list = (ListView) contacts.findViewById(R.id.contacts_listview);
        // Rows are found by phone or account number because those values appear in the serialized
        // contact items.
        assertEquals("张伟", text(row(list, position(list, "13800000002")), R.id.contact_name));
        View student = row(list, position(list, "20240101"));
        assertEquals("李明", text(student, R.id.contact_name));
        // The bound-name label ends with a colon and the parent's name, showing the student's
        // linked parent.
        assertTrue(text(student, R.id.bound_name).endsWith(":李强"));

        EditText search = (EditText) contacts.findViewById(R.id.contacts_search_edit);
        search.setText("赵雪");
        // Sending IME_ACTION_SEARCH triggers the search the same way the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("赵雪", text(row(list, 0), R.id.contact_name));

        ShadowToast.reset();
        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no matches reports not_search_result through a toast instead of emptying
        // the list silently.
        assertEquals(home.getString(R.string.not_search_result), waitForToast());

        search.setText("");
        // Clearing the search before pulling makes the refresh reload the full list rather than
        // the filtered one.
        pull(contacts.findViewById(R.id.refresh_view), 1990);
        waitUntil(() -> list.getAdapter().getCount() > 1);

        clickItem(list, position(list, "李明"));
        Intent detail = next(home, ContactsDetailActivity.class);
        // isContact true means the detail takes its data from the intent;
        // contactDetailLoadsByAccount covers the false case with an accountId.
        assertTrue(detail.getBooleanExtra("isContact", false));
        ContactsDetailActivity screen = open(ContactsDetailActivity.class, detail);
        assertEquals("李明", text(screen, R.id.contact_name));
    }

    @Test
    public void filterPicksCourseThenClassAndTheTabReloadsWithThatClass() {
        SmileHomeActivity home = home();
        View contacts = tab(home, R.id.home_tab_rel3, 2, R.id.contacts_listview);
        ListView list = (ListView) contacts.findViewById(R.id.contacts_listview);
        int firstPage = list.getAdapter().getCount();
        ShadowToast.reset();
        loadMore(list);
        // Either outcome ends the wait, so the test proceeds whether the next page added rows or
        // only produced a toast.
        waitUntil(() -> list.getAdapter().getCount() > firstPage || ShadowToast.getLatestToast() != null);
        // On the contacts tab the title's confirm view opens the filter screen rather than
        // confirming anything.
        assertTrue(contacts.findViewById(R.id.title_sure_view).performClick());
        Intent request = next(home, FilterContactActivity.class);

        FilterContactActivity filter = open(FilterContactActivity.class, request);
        AdapterView<?> courses = (AdapterView<?>) filter.findViewById(R.id.course_choose_gridview);
        waitUntil(() -> courses.getAdapter().getCount() > 0);
        clickItem(courses, position(courses, "初一数学"));
        AdapterView<?> classes = (AdapterView<?>) filter.findViewById(R.id.class_choose_gridview);
        waitUntil(() -> classes.getAdapter().getCount() > 0);
        clickItem(classes, position(classes, "初一(2)班"));
        click(filter, R.id.filter_send_view);
        // The chosen class comes back only as its id in the class_id extra of the result.
        assertEquals("302", shadowOf(filter).getResultIntent().getStringExtra("class_id"));

        returnResult(filter, home, request);
        // After the filter result the tab reloads and holds exactly the two contacts of the chosen
        // class.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("周婷", text(row(list, 0), R.id.contact_name));
        assertEquals("吴磊", text(row(list, 1), R.id.contact_name));
    }

    @Test
    public void contactDetailDialsTextsCallsParentsAndWritesAMessage() {
        SmileHomeActivity home = home();
        ListView list = (ListView) tab(home, R.id.home_tab_rel3, 2, R.id.contacts_listview).findViewById(R.id.contacts_listview);

        clickItem(list, position(list, "张伟"));
        ContactsDetailActivity teacher = open(ContactsDetailActivity.class, next(home, ContactsDetailActivity.class));
        click(teacher, R.id.contact_call);
        Intent dial = shadowOf(teacher).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer without placing the call; the SMS button
        // uses an smsto: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        click(teacher, R.id.contact_sms);
        assertEquals("smsto:13800000002", shadowOf(teacher).getNextStartedActivity().getDataString());

        // a student without a valid mobile number: no dialer, a toast; the bound parents can be called
        clickItem(list, position(list, "李明"));
        ContactsDetailActivity student = open(ContactsDetailActivity.class, next(home, ContactsDetailActivity.class));
        click(student, R.id.contact_call);
        // An invalid student number starts nothing and toasts phone_num_wrong instead.
        assertNull(shadowOf(student).getNextStartedActivity());
        assertEquals(student.getString(R.string.phone_num_wrong), ShadowToast.getTextOfLatestToast());

        click(student, R.id.call_to_parent);
        DialogFragment dialog = (DialogFragment) student.getSupportFragmentManager().findFragmentByTag("dialog");
        ViewGroup parents = (ViewGroup) dialog.getView().findViewById(R.id.call_to_parent_lay);
        // The dialog adds one child view per bound parent; this student has two.
        assertEquals(2, parents.getChildCount());
        TextView father = (TextView) parents.getChildAt(0).findViewById(R.id.call_to_parent_item_view);
        assertEquals("李强", father.getText().toString());
        father.performClick();
        assertEquals("tel:13900000001", shadowOf(student).getNextStartedActivity().getDataString());

        click(student, R.id.contact_notice);
        Intent message = next(student, NoticeCreateStudentActivity.class);
        // The message screen receives the student's account id and isParentExist set to 1 because
        // parents are bound.
        assertEquals("2001", message.getStringExtra("student_account_id"));
        assertEquals(1, message.getIntExtra("isParentExist", 0));
    }

    @Test
    public void contactDetailLoadsByAccount() {
        home();
        Intent intent = new Intent().putExtra("isContact", false).putExtra("accountId", "20240101");
        ContactsDetailActivity detail = open(ContactsDetailActivity.class, intent);
        waitUntil(() -> "李明".equals(text(detail, R.id.contact_name)));
        assertEquals("昵称：小明", text(detail, R.id.contact_nickname));
    }

    @Test
    public void circleRightSetStoresThePermissionAndOpensTheReportList() {
        home();
        Intent intent = new Intent().putExtra("userId", "2001");
        CircleRightSetActivity set = open(CircleRightSetActivity.class, intent);
        CheckBox visible = (CheckBox) set.findViewById(R.id.visible_others_checked);
        // The box turning checked shows the current permission has loaded before the test changes
        // anything.
        waitUntil(() -> visible.isChecked());
        set.findViewById(R.id.filter_others_checked).performClick();
        synchronized (server) { // the stand-in answers only after this block
            click(set, R.id.title_sure_view);
            // Finishing waits for the save response, so the screen must still be open while the
            // server is held.
            assertFalse(set.isFinishing());
        }
        waitUntil(set::isFinishing);
        // Exactly one row is saved, keyed by the logged-in user and the userId extra.
        assertEquals(1, server.table("circle_limits").size());
        JsonObject limit = server.table("circle_limits").get(0).getAsJsonObject();
        assertEquals("1001", limit.get("user_id").getAsString());
        assertEquals("2001", limit.get("authseted_user_id").getAsString());
        assertEquals("1", limit.get("is_can_look").getAsString());
        assertEquals("1", limit.get("is_can_be_looked").getAsString());

        CircleRightSetActivity again = open(CircleRightSetActivity.class, intent);
        CheckBox filtered = (CheckBox) again.findViewById(R.id.filter_others_checked);
        // Reopening the screen loads the saved row, so the box toggled earlier now starts checked.
        waitUntil(() -> filtered.isChecked());
        click(again, R.id.layout_report);
        ReportContactsActivity report = follow(again, ReportContactsActivity.class);
        ListView reasons = (ListView) report.findViewById(R.id.report_list);
        // The report screen lists one row per entry of the report_list string array.
        assertEquals(report.getResources().getStringArray(R.array.report_list).length, reasons.getAdapter().getCount());
    }

    // ---- circle ----

    @Test
    public void feedShowsPostsAndStoresACommentAndAPraise() {
        SmileHomeActivity home = home();
        View circle = tab(home, R.id.home_tab_rel2, 1, R.id.circle_listview);
        ListView list = (ListView) circle.findViewById(R.id.circle_listview);
        // The header shows the unread-reply count, which is 1 in the seeded data.
        assertEquals("1条新回复", text(circle, R.id.circle_news_count));
        assertEquals("张伟", text(row(list, position(list, "春天来了，同学们的作文写得真好。")), R.id.stu_name));
        assertEquals("家长会通知", text(row(list, position(list, "家长会通知")), R.id.circle_title));
        int mine = position(list, "今天带同学们做了数学游戏，大家都很开心！");
        View own = row(list, mine);
        assertEquals("王丽", text(own, R.id.stu_name));

        // The row's comment button opens a single input layout owned by the tab, not one inside
        // the row.
        own.findViewById(R.id.circle_list_comment).performClick();
        assertEquals(View.VISIBLE, circle.findViewById(R.id.circle_list_comment_lay).getVisibility());
        ((EditText) circle.findViewById(R.id.circle_list_comment_edit)).setText("谢谢大家");
        ShadowToast.reset();
        circle.findViewById(R.id.circle_list_comment_btn).performClick();
        assertEquals(home.getString(R.string.release_success), waitForToast());
        // Post 401 is the user's own; it had two comments, so the row's nested list should grow to
        // 3.
        assertTrue(hasRow("comments", "action_id", "401", "content", "谢谢大家"));
        waitUntil(() -> ((ListView) row(list, mine).findViewById(R.id.comments_list)).getAdapter().getCount() == 3);

        ShadowToast.reset();
        row(list, mine).findViewById(R.id.circle_list_support).performClick();
        assertEquals(home.getString(R.string.praise_success), waitForToast());
        assertTrue(hasRow("praises", "action_id", "401", "user_id", "1001"));
        // A successful praise disables the row's praise button.
        waitUntil(() -> !row(list, mine).findViewById(R.id.circle_list_support).isEnabled());
    }

    @Test
    public void feedRowsEachListTheirOwnComments() {
        SmileHomeActivity home = home();
        ListView list = (ListView) tab(home, R.id.home_tab_rel2, 1, R.id.circle_listview).findViewById(R.id.circle_listview);
        long now = SystemClock.uptimeMillis(); // a slow drag up: 张伟's post (one comment) stays on top, 王丽's (two) shows
        // The finger moves from y 300 to 100 in two steps 500 ms apart, slowly enough to scroll
        // without a fling.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 100, 0));
        idle();
        assertEquals("张伟", text(list.getChildAt(0), R.id.stu_name));
        assertEquals("王丽", text(list.getChildAt(2), R.id.stu_name));

        ListView comments = (ListView) list.getChildAt(0).findViewById(R.id.comments_list);
        int[] at = new int[2];
        int[] origin = new int[2];
        comments.getChildAt(0).getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Window locations are subtracted to convert the comment row's position into the list's
        // coordinates, plus 5 px to land inside the row.
        MotionEvent tap = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] - origin[0] + 5, at[1] - origin[1] + 5, 0);
        list.dispatchTouchEvent(tap);
        tap.setAction(MotionEvent.ACTION_UP);
        list.dispatchTouchEvent(tap);
        idle();
        // Both the adapter item and the rendered text are checked, so the first row shows its own
        // comment and not one from another post.
        assertEquals("确实写得不错。", ((CircleComment) comments.getItemAtPosition(0)).getRemark_content());
        assertEquals("确实写得不错。", text(comments.getChildAt(0), R.id.comment_content));
    }

    @Test
    public void detailFromTheFeedCommentsAndDeletesOnlyOwnPosts() {
        SmileHomeActivity home = home();
        ListView list = (ListView) tab(home, R.id.home_tab_rel2, 1, R.id.circle_listview).findViewById(R.id.circle_listview);

        clickItem(list, position(list, "春天来了，同学们的作文写得真好。")); // another teacher's post: no delete button
        CircleDetailActivity other = open(CircleDetailActivity.class, next(home, CircleDetailActivity.class));
        assertEquals(View.GONE, other.findViewById(R.id.title_right_img).getVisibility());

        clickItem(list, position(list, "今天带同学们做了数学游戏，大家都很开心！"));
        Intent request = next(home, CircleDetailActivity.class);
        CircleDetailActivity detail = open(CircleDetailActivity.class, request);
        assertEquals("今天带同学们做了数学游戏，大家都很开心！", text(detail, R.id.circle_text));
        ListView comments = (ListView) detail.findViewById(R.id.circle_detail_listview);
        // The own post arrives with its two existing comments.
        assertEquals(2, comments.getAdapter().getCount());
        type(detail, R.id.circle_detail_comment_edit, "周五再玩一次");
        ShadowToast.reset();
        click(detail, R.id.circle_detail_comment_send);
        assertEquals(detail.getString(R.string.release_success), waitForToast());
        assertTrue(hasRow("comments", "action_id", "401", "content", "周五再玩一次"));
        waitUntil(() -> comments.getAdapter().getCount() == 3);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.title_right_img).getVisibility());
        click(detail, R.id.title_right_img);
        waitUntil(() -> action("今天带同学们做了数学游戏，大家都很开心！") == null);
        // Deleting finishes the detail with result code 2, which the feed answers by reloading.
        assertEquals(2, shadowOf(detail).getResultCode());
        returnResult(detail, home, request);
        waitUntil(() -> find(list, "今天带同学们做了数学游戏，大家都很开心！") < 0); // the feed reloads without it
    }

    @Test
    public void newRepliesOpenTheDetailByActionId() {
        SmileHomeActivity home = home();
        ListView list = (ListView) tab(home, R.id.home_tab_rel2, 1, R.id.circle_listview).findViewById(R.id.circle_listview);
        // Row 0 is the unread-replies header, not a post.
        assertTrue(row(list, 0).performClick()); // the "1条新回复" header
        Intent newsRequest = next(home, CircleNewsActivity.class);
        CircleNewsActivity news = open(CircleNewsActivity.class, newsRequest);
        ListView replies = (ListView) news.findViewById(R.id.circle_news_listview);
        waitUntil(() -> replies.getAdapter().getCount() == 1);
        View reply = row(replies, 0);
        assertEquals("李强", text(reply, R.id.circle_news_item_name));
        assertEquals("孩子回家也说很有意思，谢谢王老师！", text(reply, R.id.circle_news_item_content));

        reply.findViewById(R.id.circle_news_item_quote_lay).performClick();
        Intent byId = next(news, CircleDetailActivity.class);
        // Opened this way the detail loads post 401 by id, and the delete button stays hidden even
        // though that post is the user's own.
        assertEquals("401", byId.getStringExtra("actionId"));
        CircleDetailActivity detail = open(CircleDetailActivity.class, byId);
        waitUntil(() -> "今天带同学们做了数学游戏，大家都很开心！".equals(text(detail, R.id.circle_text)));
        assertEquals(View.GONE, detail.findViewById(R.id.title_right_img).getVisibility());

        // Opening the reply list marks comment 451 as read on the server.
        assertTrue(hasRow("comments", "id", "451", "read", "1"));
    }

    @Test
    public void writePostUploadsPicturesAndPublishesWithItsVisibility() throws IOException {
        SmileHomeActivity home = home();
        View circle = tab(home, R.id.home_tab_rel2, 1, R.id.circle_listview);
        ((HeaderView) circle.findViewById(R.id.circle_header_view)).getRightImage().performClick();
        Intent writeRequest = next(home, WriteCircleActivity.class);
        WriteCircleActivity write = open(WriteCircleActivity.class, writeRequest);
        type(write, R.id.write_circle_edit, "春游照片");
        // Marks external storage mounted before the picture steps, which write into
        // FileUtils.getStorageDirectory().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // a picture from the gallery, one from the camera, both through the chooser dialog
        AdapterView<?> images = (AdapterView<?>) write.findViewById(R.id.write_circle_imgs);
        // Position 0 is the add tile; after one picture the add tile moves to position 1, so three
        // items means two pictures plus the tile.
        images.getAdapter().getView(0, null, images).performClick();
        idle();
        DialogFragment chooser = (DialogFragment) write.getSupportFragmentManager().findFragmentByTag("dialog");
        chooser.getView().findViewById(com.belvalin.foundation_ui.R.id.local_photo_view).performClick();
        Intent gallery = shadowOf(write).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = png(new File(FileUtils.getStorageDirectory(), "picked.png"));
        shadowOf(write).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        images.getAdapter().getView(1, null, images).performClick();
        idle();
        chooser = (DialogFragment) write.getSupportFragmentManager().findFragmentByTag("dialog");
        chooser.getView().findViewById(com.belvalin.foundation_ui.R.id.take_photo_view).performClick();
        Intent camera = shadowOf(write).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app is expected to write to EXTRA_OUTPUT, so the test writes the PNG at that
        // path itself and returns no data.
        png(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(write).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(3, images.getAdapter().getCount());

        // parents and classmates: one box stays on
        write.findViewById(R.id.parents_checked).performClick();
        write.findViewById(R.id.classmate_checked).performClick();
        assertTrue(((CheckBox) write.findViewById(R.id.parents_checked)).isChecked());
        assertFalse(((CheckBox) write.findViewById(R.id.classmate_checked)).isChecked());

        // who can't see: one contact
        click(write, R.id.action_no_right_lay);
        Intent unlookRequest = next(write, ContacterRightActivity.class);
        ContacterRightActivity contacters = open(ContacterRightActivity.class, unlookRequest);
        AdapterView<?> people = (AdapterView<?>) contacters.findViewById(R.id.student_right_listview);
        waitUntil(() -> people.getAdapter().getCount() > 0);
        clickItem(people, position(people, "雪儿"));
        click(contacters, R.id.write_circle_send);
        returnResult(contacters, write, unlookRequest);
        // The screen joins the chosen names, each followed by a comma, so one contact shows with a
        // trailing comma.
        assertEquals("雪儿,", text(write, R.id.circle_unlook_tv));

        // who can see: one class, forwarded through the visibility screen
        click(write, R.id.action_has_right_lay);
        Intent lookRequest = next(write, CircleRightActivity.class);
        CircleRightActivity right = open(CircleRightActivity.class, lookRequest);
        click(right, R.id.circle_class_lay);
        Intent classRequest = next(right, ClassRightActivity.class);
        ClassRightActivity classes = open(ClassRightActivity.class, classRequest);
        AdapterView<?> classList = (AdapterView<?>) classes.findViewById(R.id.class_right_listview);
        waitUntil(() -> classList.getAdapter().getCount() > 0);
        clickItem(classList, position(classList, "初一(1)班"));
        click(classes, R.id.write_circle_send);
        // Results unwind in reverse order: the class screen answers the visibility screen, which
        // then answers the write screen.
        returnResult(classes, right, classRequest);
        returnResult(right, write, lookRequest);
        assertEquals("初一(1)班", text(write, R.id.circle_look_tv));

        ShadowToast.reset();
        click(write, R.id.write_circle_send);
        assertEquals(write.getString(R.string.release_success), waitForToast());
        JsonObject post = action("春游照片");
        // Visibility is saved as flags plus JSON id lists: class 301 may look and student 2002 may
        // not, with auth_type 3.
        assertEquals("1", post.get("parent_look").getAsString());
        assertEquals("0", post.get("student_look").getAsString());
        assertEquals("3", post.get("auth_type").getAsString());
        assertEquals("[{\"classid\":\"301\"}]", post.get("look_able").getAsString());
        assertEquals("[{\"studentid\":\"2002\"}]", post.get("look_unable").getAsString());
        JsonArray pics = post.getAsJsonArray("pic_array");
        assertEquals(2, pics.size());
        String url = pics.get(0).getAsJsonObject().get("imagePath").getAsString();
        // The stored image URL, stripped of its upload prefix, must name a file the server
        // actually received.
        assertNotNull(server.file(url.substring("http://uploads.example/".length())));

        returnResult(write, home, writeRequest);
        ListView list = (ListView) circle.findViewById(R.id.circle_listview);
        // Returning the write result makes the feed reload, so the new post appears with both
        // pictures.
        waitUntil(() -> find(list, "春游照片") >= 0);
        View posted = row(list, find(list, "春游照片"));
        assertEquals(2, ((AdapterView<?>) posted.findViewById(R.id.circle_imgs)).getAdapter().getCount());
    }

    @Test
    public void actionServicePostsInTheBackground() throws IOException {
        home();
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(png(new File(FileUtils.getStorageDirectory(), "service.png")).getPath());
        Intent intent = new Intent().putExtra("content", "后台发布").putExtra("parent_look", "1")
                .putExtra("student_look", "1").putExtra("look_able", "").putExtra("look_unable", "")
                .putExtra("auth_type", "1").putStringArrayListExtra("imgs", imgs);
        // The test polls the circle table rather than assuming the post is saved when startCommand
        // returns.
        Robolectric.buildIntentService(ActionService.class, intent).create().startCommand(0, 1);
        waitUntil(() -> action("后台发布") != null);
        JsonObject post = action("后台发布");
        // The service attributes the post to the logged-in user although no user id is passed in
        // the intent.
        assertEquals("1001", post.get("user_id").getAsString());
        String url = post.getAsJsonArray("pic_array").get(0).getAsJsonObject().get("imagePath").getAsString();
        assertNotNull(server.file(url.substring("http://uploads.example/".length())));
    }
}
