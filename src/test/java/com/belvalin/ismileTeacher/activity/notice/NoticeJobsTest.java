/*
 * Drives the notice, announcement and message screens under Robolectric. Each test logs in through
 * AppTestCase.logIn, opens a screen, waits with waitUntil for its background requests, and follows
 * each started intent to the next screen. It then checks both what the views show and which rows
 * the server tables hold. The private helpers find row views by walking the view tree, and read
 * server tables by id or by position. Network failures come from AppTestCase.failing, which swaps
 * one api method for an immediate NetworkException.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.notice.AnnounceItemView;
import com.belvalin.foundation_ui.notice.ChooseClassItemView;
import com.belvalin.foundation_ui.notice.MessageListItemView;
import com.belvalin.foundation_ui.notice.NoticeMessageItemView;
import com.belvalin.foundation_ui.imageZoom.ImagePagerActivity;
import com.belvalin.foundation_util.cache.ModelCache;
import com.belvalin.foundation_util.model.MemberArray;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.ContactsChooseActivity;
import com.belvalin.ismileTeacher.activity.SendNoticeSelectActivity;
import com.belvalin.ismileTeacher.activity.contact.ClassesChooseActivity;
import com.belvalin.ismileTeacher.model.Lesson;
import com.belvalin.ismileTeacher.view.AddressClassItemView;
import com.belvalin.ismileTeacher.view.AddressStudentItemView;
import com.belvalin.ismileTeacher.view.ContactsChooseItemView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice and message jobs, each driven through its screens against the stand-in server. */
public class NoticeJobsTest extends AppTestCase {

    /** The laid-out rows of this type inside a list, in screen order. */
    private <V extends View> List<V> rows(Activity activity, int listId, Class<V> type) {
        // Runs whatever is queued on the main looper first, so data that has just been handed to
        // an adapter shows up as child views before they are read.
        idle();
        List<V> found = new ArrayList<>();
        // Walks depth-first from the list view, so the order of the found rows follows the order
        // of the children, which for a list is the order of the visible rows.
        collect((ViewGroup) activity.findViewById(listId), type, found);
        return found;
    }

    /**
     * Once a child matches, it is added and not searched further; only children that do not match
     * are searched. With View.class as the type, as in the announcement test, every direct child
     * matches, so only the group's direct children are collected.
     */
    private <V extends View> void collect(ViewGroup group, Class<V> type, List<V> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, type, found);
            }
        }
    }

    private HeaderView header(Activity activity) {
        return (HeaderView) activity.findViewById(R.id.header_view);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The table must hold at least one row. The newest row the server stored is the last element,
     * so this reads what the most recent request wrote.
     */
    private JsonObject lastRow(String table) {
        JsonArray rows = server.table(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /**
     * Compares each row's "id" as a string and returns the first match. Null means no row has that
     * id, which the delete test uses to show that the row is gone.
     */
    private JsonObject row(String table, String id) {
        for (JsonElement row : server.table(table)) {
            if (id.equals(row.getAsJsonObject().get("id").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The notice screens take an ArrayList<Lesson> as the "classes" extra; Lesson is Serializable
     * so it fits. Passing an empty list means no classes are preselected.
     */
    private Intent noticeListIntent() {
        return new Intent().putExtra("classes", new ArrayList<Lesson>());
    }

    @Test
    public void noticeListOpensDetailAndCreateAndReloadsAfterADelete() {
        logIn("13800000001", "123456");
        // Keeps the controller rather than only the activity, so the test can pause and resume the
        // list later. Per AppFlags, the list reloads only on resume after a notice is deleted.
        ActivityController<NoticeListActivity> controller =
                Robolectric.buildActivity(NoticeListActivity.class, noticeListIntent()).setup();
        NoticeListActivity list = controller.get();
        waitUntil(() -> rows(list, R.id.notice_list, NoticeMessageItemView.class).size() == 2);
        NoticeMessageItemView first = rows(list, R.id.notice_list, NoticeMessageItemView.class).get(0);
        assertEquals("家长会通知", first.getTypeText().getText().toString());
        assertEquals("来自：王丽", first.getTimeText().getText().toString());

        // follow pops the started intent off the activity's queue. Because of that, the later
        // follow for the detail screen sees the detail intent and not this create intent.
        header(list).getRightImage().performClick();
        follow(list, CreateAnnounceActivity.class);

        first.getMessageLinear().performClick();
        NoticeDetailActivity detail = follow(list, NoticeDetailActivity.class);
        assertEquals("家长会通知", text(detail, R.id.notice_title_text));
        assertEquals("来自：王丽", text(detail, R.id.notice_address_text));
        // The delete icon shows here; the next test checks that it is hidden for another teacher's
        // notice.
        assertEquals(View.VISIBLE, header(detail).getRightImage().getVisibility());

        header(detail).getRightImage().performClick();
        // The delete request removes notice 402 from the circle table and finishes the detail
        // screen.
        assertEquals("删除成功！", waitForToast());
        assertTrue(detail.isFinishing());
        assertNull(row("circle", "402"));

        // Pausing and then resuming the same controller triggers the reload, after which only the
        // remaining notice is listed.
        controller.pause().resume();
        waitUntil(() -> rows(list, R.id.notice_list, NoticeMessageItemView.class).size() == 1);
        assertEquals("春游通知", rows(list, R.id.notice_list, NoticeMessageItemView.class).get(0)
                .getTypeText().getText().toString());
    }

    @Test
    public void noticeDetailHidesDeleteOnAnotherTeachersNotice() {
        // A second account whose list holds one notice sent by the first teacher, so the sender
        // line matches the first test's.
        logIn("13800000002", "abc123");
        NoticeListActivity list = open(NoticeListActivity.class, noticeListIntent());
        waitUntil(() -> rows(list, R.id.notice_list, NoticeMessageItemView.class).size() == 1);
        rows(list, R.id.notice_list, NoticeMessageItemView.class).get(0).getMessageLinear().performClick();

        NoticeDetailActivity detail = follow(list, NoticeDetailActivity.class);
        assertEquals("来自：王丽", text(detail, R.id.notice_address_text));
        assertEquals(View.GONE, header(detail).getRightImage().getVisibility());
    }

    @Test
    public void createNoticeSendsAWholeClassAsItsIdAndPickedStudentsByClass() {
        logIn("13800000001", "123456");
        CreateAnnounceActivity create = open(CreateAnnounceActivity.class, noticeListIntent());
        click(create, R.id.add_receiver_image);
        // Peeking leaves the intent in the queue for follow. The request intent is kept so it can
        // be passed back to receiveResult, which matches it to the request code.
        Intent pick = shadowOf(create).peekNextStartedActivityForResult().intent;
        AddressClassActivity classes = follow(create, AddressClassActivity.class);
        waitUntil(() -> rows(classes, R.id.choose_list, AddressClassItemView.class).size() >= 3);
        List<AddressClassItemView> classRows = rows(classes, R.id.choose_list, AddressClassItemView.class);
        assertEquals("初一(1)班", classRows.get(0).getClassNameText().getText().toString());
        // The choose image picks the whole class, while tapping the second row itself opens that
        // class's student list.
        classRows.get(0).getChooseImage().performClick();
        classRows.get(1).performClick();

        AddressStudentActivity students = follow(classes, AddressStudentActivity.class);
        waitUntil(() -> rows(students, R.id.choose_list, AddressStudentItemView.class).size() == 2);
        AddressStudentItemView zhou = rows(students, R.id.choose_list, AddressStudentItemView.class).get(0);
        assertEquals("周婷", zhou.getNameText().getText().toString());
        zhou.performClick();
        // The header's right text confirms the picked students and finishes the student screen,
        // back onto the class list.
        click(students, R.id.header_right_text);
        assertTrue(students.isFinishing());

        // The bottom button sets the class screen's result. receiveResult then delivers it to the
        // create screen as if the picker had returned it.
        click(classes, R.id.btm_text);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(classes).getResultIntent());
        // The receiver field runs the names of the whole class and the picked student together
        // with no separator.
        assertEquals("初一(1)班周婷", ((EditText) create.findViewById(R.id.receiver_input)).getText().toString());

        type(create, R.id.notice_theme, "运动会");
        type(create, R.id.notice_content, "周五开运动会");
        // The counter shows the content's character count out of 200; the six characters typed
        // give "6/200".
        assertEquals("6/200", text(create, R.id.message_count_text));
        // After these two taps the stored notice has parent_look "1" and student_look "0".
        click(create, R.id.send_parents_image);
        click(create, R.id.send_stu_image);
        click(create, R.id.homework_submit_text);

        assertEquals("发送成功！", waitForToast());
        assertTrue(create.isFinishing());
        JsonObject notice = lastRow("circle");
        assertEquals("运动会", notice.get("title").getAsString());
        assertEquals("周五开运动会", notice.get("content").getAsString());
        assertEquals("1", notice.get("action_type").getAsString());
        assertEquals("1", notice.get("parent_look").getAsString());
        assertEquals("0", notice.get("student_look").getAsString());
        // A whole class is sent as its classid alone. A class from which only some students were
        // picked also carries a memberlst of those students' ids.
        assertEquals("[{\"classid\":\"301\"},{\"classid\":\"302\",\"memberlst\":[{\"studentid\":\"2004\"}]}]",
                notice.get("look_able").getAsString());
    }

    @Test
    public void createNoticeRefusesEmptyThemeContentAndRecipients() {
        logIn("13800000001", "123456");
        CreateAnnounceActivity create = open(CreateAnnounceActivity.class, noticeListIntent());
        // Validation checks the theme, then the content, then the recipients. Each tap shows one
        // toast and sends nothing. The toast is read without waiting because the check runs inside
        // the click.
        click(create, R.id.homework_submit_text);
        assertEquals("主题内容不能为空", ShadowToast.getTextOfLatestToast());
        type(create, R.id.notice_theme, "运动会");
        click(create, R.id.homework_submit_text);
        assertEquals("通知内容不能为空", ShadowToast.getTextOfLatestToast());
        type(create, R.id.notice_content, "周五开运动会");
        click(create, R.id.homework_submit_text);
        assertEquals("请选择要发送通知的班级或学生", ShadowToast.getTextOfLatestToast());
        // The circle table still holds only its rows from before the test, so none of the refused
        // taps stored a notice.
        assertEquals(4, server.table("circle").size());

        // the keyboard's action key is ignored, and a 201st character is taken back out
        EditText content = (EditText) create.findViewById(R.id.notice_content);
        content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Builds exactly 200 characters by replacing every NUL of a 200-char array.
        content.setText(new String(new char[200]).replace('\0', '字'));
        content.setSelection(200);
        content.getText().append("字");
        assertEquals(200, content.length());
        // Both the field length and the counter are checked, so they must agree after the extra
        // character is removed.
        assertEquals("200/200", text(create, R.id.message_count_text));
    }

    @Test
    public void announceListOpensDetailWhosePictureOpensThePager() {
        logIn("13800000001", "123456");
        AnnounceListActivity list = open(AnnounceListActivity.class, new Intent());
        waitUntil(() -> rows(list, R.id.notice_list, AnnounceItemView.class).size() == 2);
        // Takes the second row; its "more" text opens the detail screen.
        AnnounceItemView spring = rows(list, R.id.notice_list, AnnounceItemView.class).get(1);
        assertEquals("春游通知", spring.getTitleText().getText().toString());
        spring.getMoreText().performClick();

        AnnounceDetailActivity detail = follow(list, AnnounceDetailActivity.class);
        assertEquals("2024-03-02", text(detail, R.id.announce_time_text));
        assertEquals("王老师", text(detail, R.id.announce_name_text));
        List<View> pictures = new ArrayList<>();
        // The picture container's direct children are the picture views, so the first one is the
        // first picture.
        collect((ViewGroup) detail.findViewById(R.id.announce_imgs), View.class, pictures);
        pictures.get(0).performClick();
        // Tapping a picture starts the image pager and passes the picture URLs as the "image_urls"
        // string array, with the tapped notice's first picture first.
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("http://uploads.example/notice/404-1.jpg", pager.getStringArrayExtra("image_urls")[0]);
    }

    @Test
    public void messageListShowsTypesAndUnreadAndDetailMarksRead() {
        logIn("13800000001", "123456");
        MessageListActivity list = open(MessageListActivity.class, new Intent());
        waitUntil(() -> rows(list, R.id.notice_list, MessageListItemView.class).size() == 3);
        List<MessageListItemView> messages = rows(list, R.id.notice_list, MessageListItemView.class);
        assertEquals("通知", messages.get(0).getTypeText().getText().toString());
        // The unread badge is hidden on a read message and shown on an unread one.
        assertEquals(View.GONE, messages.get(0).getReadTypeText().getVisibility());
        assertEquals("站内信", messages.get(1).getTypeText().getText().toString());
        assertEquals("王老师您好，李明明天发烧请假一天，谢谢。", messages.get(1).getContentText().getText().toString());
        assertEquals(View.VISIBLE, messages.get(1).getReadTypeText().getVisibility());
        assertEquals("家校通知", messages.get(2).getTypeText().getText().toString());

        messages.get(1).getMessageLinear().performClick();
        // The row's badge is hidden at once by the tap, before the server has recorded anything.
        assertEquals(View.GONE, messages.get(1).getReadTypeText().getVisibility());
        MessageDetailActivity leave = follow(list, MessageDetailActivity.class);
        assertEquals("发件人：明明爸爸", text(leave, R.id.notice_detail_addressee_text));
        // The reply bar shows for this message from a parent.
        assertEquals(View.VISIBLE, leave.findViewById(R.id.submit_linear).getVisibility());
        // Marking the message read happens through a request. Polling the messages row until its
        // stat is "1" waits for that request to land.
        waitUntil(() -> "1".equals(row("messages", "1101").get("stat").getAsString()));

        // Opening a message of the third type also marks it read on the server.
        messages.get(2).getMessageLinear().performClick();
        follow(list, MessageDetailActivity.class);
        waitUntil(() -> "1".equals(row("messages", "1103").get("stat").getAsString()));
    }

    @Test
    public void replyAndMessageToOneStudentAreStored() {
        logIn("13800000001", "123456");
        MessageListActivity list = open(MessageListActivity.class, new Intent());
        waitUntil(() -> rows(list, R.id.notice_list, MessageListItemView.class).size() == 3);
        rows(list, R.id.notice_list, MessageListItemView.class).get(1).getMessageLinear().performClick();
        MessageDetailActivity detail = follow(list, MessageDetailActivity.class);
        // The reply screen is filled in from the message: sender name, and the title with a "回复："
        // prefix.
        click(detail, R.id.submit_text);

        MessageReplyActivity reply = follow(detail, MessageReplyActivity.class);
        assertEquals("明明爸爸", text(reply, R.id.message_reply_address_text));
        assertEquals("回复：请假", text(reply, R.id.message_reply_theme_edit));
        type(reply, R.id.message_reply_edit, "好的，祝早日康复");
        click(reply, R.id.header_right_text);
        assertEquals("回复成功！", waitForToast());
        assertTrue(reply.isFinishing());
        JsonObject sent = lastRow("messages");
        // The stored reply carries the account ids of the opened message's sender and of the
        // logged-in teacher as raid and said.
        assertEquals("3001", sent.get("raid").getAsString());
        assertEquals("1001", sent.get("said").getAsString());
        assertEquals("回复：请假", sent.get("title").getAsString());
        assertEquals("好的，祝早日康复", sent.get("detail").getAsString());

        // Clears the reply's toast. Without this, waitForToast would return at once with the old
        // text instead of waiting for the new send.
        ShadowToast.reset();
        // With isParentExist 1 the message-type row shows. This screen counts against a limit of
        // 120 rather than 200.
        NoticeCreateStudentActivity toStudent = open(NoticeCreateStudentActivity.class, new Intent()
                .putExtra("student_account_id", "2001").putExtra("isParentExist", 1));
        assertEquals(View.VISIBLE, toStudent.findViewById(R.id.message_type_rel).getVisibility());
        type(toStudent, R.id.notice_content, "明天带尺子");
        assertEquals("5/120", text(toStudent, R.id.message_count_text));
        // Toggles the message type before sending. Afterwards the student's row sits third from
        // the end and the last row goes to account 3002.
        click(toStudent, R.id.message_type_image);
        click(toStudent, R.id.homework_submit_text);
        assertEquals("发送成功！", waitForToast());
        int count = server.table("messages").size();
        assertEquals("2001", server.table("messages").get(count - 3).getAsJsonObject().get("raid").getAsString());
        assertEquals("3002", lastRow("messages").get("raid").getAsString());
        assertEquals("明天带尺子", lastRow("messages").get("detail").getAsString());
    }

    @Test
    public void messageToContactsPicksReceiversAndSendsToEach() {
        logIn("13800000001", "123456");
        CreateMessageActivity create = open(CreateMessageActivity.class, new Intent());
        click(create, R.id.add_receiver_image);
        Intent pick = shadowOf(create).peekNextStartedActivityForResult().intent;
        ContactsChooseActivity contacts = follow(create, ContactsChooseActivity.class);
        waitUntil(() -> rows(contacts, R.id.refresh_list, ContactsChooseItemView.class).size() >= 2);
        List<ContactsChooseItemView> people = rows(contacts, R.id.refresh_list, ContactsChooseItemView.class);
        assertEquals("浩浩", people.get(0).getContactName().getText().toString());
        assertEquals("H", people.get(0).getIndexText().getText().toString());
        assertEquals("佳佳", people.get(1).getContactName().getText().toString());
        // The checkbox and a tap on the row both pick a contact; the test uses one of each.
        people.get(0).getCheckBox().performClick();
        people.get(1).getContactLinear().performClick();
        click(contacts, R.id.btm_text);

        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        // The receiver field joins the picked contacts' names with no separator.
        assertEquals("孙浩郑佳", ((EditText) create.findViewById(R.id.receiver_input)).getText().toString());
        type(create, R.id.notice_content, "家长会改到周六");
        click(create, R.id.homework_submit_text);
        assertEquals("发送成功！", waitForToast());
        int count = server.table("messages").size();
        // One row is stored per receiver, in pick order, each with type "01".
        assertEquals("2003", server.table("messages").get(count - 2).getAsJsonObject().get("raid").getAsString());
        assertEquals("2006", lastRow("messages").get("raid").getAsString());
        assertEquals("01", lastRow("messages").get("type").getAsString());
    }

    @Test
    public void messageToContactsPickedTwiceSendsOnlyToTheSecondPick() {
        logIn("13800000001", "123456");
        CreateMessageActivity create = open(CreateMessageActivity.class, new Intent());
        // The picker is opened twice. The second result replaces the first pick instead of adding
        // to it, so the send stores a single row.
        for (int picked : new int[] {1, 3}) { // 佳佳, then 婷婷
            click(create, R.id.add_receiver_image);
            Intent pick = shadowOf(create).peekNextStartedActivityForResult().intent;
            ContactsChooseActivity contacts = follow(create, ContactsChooseActivity.class);
            waitUntil(() -> rows(contacts, R.id.refresh_list, ContactsChooseItemView.class).size() == 4);
            rows(contacts, R.id.refresh_list, ContactsChooseItemView.class).get(picked).getContactLinear().performClick();
            click(contacts, R.id.btm_text);
            shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        }
        assertEquals("周婷", ((EditText) create.findViewById(R.id.receiver_input)).getText().toString());
        int before = server.table("messages").size();
        type(create, R.id.notice_content, "明天带尺子");
        click(create, R.id.homework_submit_text);
        assertEquals("发送成功！", waitForToast());
        assertEquals(before + 1, server.table("messages").size());
        assertEquals("2004", lastRow("messages").get("raid").getAsString());
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainByTheNext() {
        logIn("13800000001", "123456");
        AddressClassActivity classes = open(AddressClassActivity.class, new Intent());
        waitUntil(() -> rows(classes, R.id.choose_list, AddressClassItemView.class).size() >= 3);
        // Every api call except getAddressList goes through unchanged. getAddressList reports a
        // NetworkException to its callback at once and sends nothing.
        classes.apiClient = failing(classes.apiClient, "getAddressList");
        loadMore((ListView) classes.findViewById(R.id.choose_list));
        // After the failed load more, pageNo is back at 1, so the next load more asks for the same
        // page again.
        waitUntil(() -> classes.pageNo == 1);

        MessageListActivity messages = open(MessageListActivity.class, new Intent());
        waitUntil(() -> rows(messages, R.id.notice_list, MessageListItemView.class).size() == 3);
        messages.apiClient = failing(messages.apiClient, "getMessageList");
        loadMore((ListView) messages.findViewById(R.id.notice_list));
        // The message list's page counter likewise falls back to 0 after its failed load more.
        waitUntil(() -> messages.page == 0);
    }

    @Test
    public void classChoosersOpenFromTheirIntents() {
        logIn("13800000001", "123456");
        ClassAndStudentChooseActivity chooser = open(ClassAndStudentChooseActivity.class, new Intent());
        waitUntil(() -> rows(chooser, R.id.choose_list, ChooseClassItemView.class).size() >= 3);
        ChooseClassItemView first = rows(chooser, R.id.choose_list, ChooseClassItemView.class).get(0);
        assertEquals("初一(1)班", first.getNameText().getText().toString());
        // Tapping the class row opens its student panel, and tapping it again closes it.
        first.getClassRel().performClick();
        assertEquals(View.VISIBLE, first.getContactLinear().getVisibility());
        first.getClassRel().performClick();
        assertEquals(View.GONE, first.getContactLinear().getVisibility());
        click(chooser, R.id.btm_text);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // Gson builds the Lesson because Lesson has no setters; only id and name are filled in.
        Lesson lesson = new com.google.gson.Gson().fromJson("{\"id\":\"301\",\"name\":\"初一(1)班\"}", Lesson.class);
        ArrayList<Lesson> lessons = new ArrayList<>();
        lessons.add(lesson);
        ClassesChooseActivity classes = open(ClassesChooseActivity.class, new Intent().putExtra("classes", lessons));
        ContactsChooseItemView row = rows(classes, R.id.list_view, ContactsChooseItemView.class).get(0);
        assertEquals("初一(1)班", row.getContactName().getText().toString());
        row.getContactLinear().performClick();
        click(classes, R.id.btm_text);
        // The result's "classes" extra holds just the one class that was tapped.
        List<?> chosen = (List<?>) shadowOf(classes).getResultIntent().getSerializableExtra("classes");
        assertEquals(1, chosen.size());
    }

    @Test
    public void sendNoticeSelectChecksClassesAndStudentsIntoTheCache() {
        logIn("13800000001", "123456");
        // ModelCache is a process-wide singleton, so its maps are cleared to keep picks from
        // earlier tests out of this one.
        ModelCache.getInstance().getClassArrayMap().clear();
        ModelCache.getInstance().getMemberArrayMap().clear();
        SendNoticeSelectActivity select = open(SendNoticeSelectActivity.class, new Intent());
        waitUntil(() -> rows(select, R.id.send_notice_list, ContactsChooseItemView.class).size() >= 3);
        List<ContactsChooseItemView> groups = rows(select, R.id.send_notice_list, ContactsChooseItemView.class);
        assertEquals("初一(1)班（初一数学）", groups.get(0).getContactName().getText().toString());

        // Checking the first group's box picks the whole class, while tapping the second group's
        // row expands its students beneath it.
        groups.get(0).getCheckBox().performClick();
        groups.get(1).getContactLinear().performClick();
        List<ContactsChooseItemView> shown = rows(select, R.id.send_notice_list, ContactsChooseItemView.class);
        // Five rows now show: the three groups plus the expanded group's two students.
        assertEquals(5, shown.size());
        assertEquals("周婷", shown.get(2).getContactName().getText().toString());
        shown.get(3).getCheckBox().performClick();
        // Picks the second student, then collapses the group, so the third group moves back to
        // position 2.
        shown.get(1).getContactLinear().performClick();
        assertEquals("初二(3)班（初二数学）", rows(select, R.id.send_notice_list, ContactsChooseItemView.class).get(2).getContactName().getText().toString());

        click(select, R.id.btm_text);
        assertTrue(select.isFinishing());
        ModelCache cache = ModelCache.getInstance();
        // A checked class is stored in the class map by its id. A class with only some students
        // picked is left out of that map.
        assertTrue(cache.getClassArrayMap().containsKey("301"));
        assertTrue(!cache.getClassArrayMap().containsKey("302"));
        assertEquals(3, cache.getMemberArray("301").size());
        // Students picked from a partly chosen class are returned in the "student" extra, a map
        // from class id to members.
        Map<?, ?> students = (Map<?, ?>) shadowOf(select).getResultIntent().getSerializableExtra("student");
        MemberArray wu = ((List<MemberArray>) students.get("302")).get(0);
        assertEquals("2005", wu.getUser_id());
    }
}
