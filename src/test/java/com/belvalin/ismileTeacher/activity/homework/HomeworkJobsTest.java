package com.belvalin.ismileTeacher.activity.homework;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DateWeekPicker;
import com.belvalin.foundation_ui.homework.SelectClassDialogView;
import com.belvalin.foundation_ui.widget.WheelView;
import com.belvalin.foundation_util.utils.DateUtils;
import com.google.gson.JsonArray;

import com.belvalin.foundation_ui.homework.HomeworkSelectClassItem;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The homework jobs, each driven through its screens against the stand-in server. */
public class HomeworkJobsTest extends AppTestCase {

    @Before
    public void logIn() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_username, "13800000001");
        type(login, R.id.login_passwd, "123456");
        ShadowToast.reset();
        click(login, R.id.login_ok);
        assertEquals("登录成功", waitForToast());
        ShadowToast.reset();
    }

    /** Taps the grid cell of the popup whose text is name. */
    private void pick(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            HomeworkSelectClassItem item = (HomeworkSelectClassItem) grid.getAdapter().getView(i, null, grid);
            if (item.getClassText().getText().toString().equals(name)) {
                assertTrue(item.getClassLinear().performClick());
                return;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    private File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private GridView popupGrid(android.widget.PopupWindow popup) {
        return ((SelectClassDialogView) popup.getContentView()).getGridView();
    }

    /** Course 501, class 302 and point 603 picked through the popups and the point picker; returns the screen. */
    private HomeworkPublishActivity publishWithCourseAndClass() {
        HomeworkPublishActivity publish = open(HomeworkPublishActivity.class, new Intent());
        click(publish, R.id.publish_select_course_image);
        waitUntil(() -> publish.coursePopup != null && publish.coursePopup.isShowing());
        pick(popupGrid(publish.coursePopup), "初一数学");
        publish.coursePopup.dismiss();
        assertEquals(1, ((GridView) publish.findViewById(R.id.select_course_grid)).getAdapter().getCount());

        click(publish, R.id.publish_select_class_image);
        waitUntil(() -> publish.classPopup != null && publish.classPopup.isShowing());
        assertEquals(2, popupGrid(publish.classPopup).getAdapter().getCount());
        pick(popupGrid(publish.classPopup), "初一(2)班");
        publish.classPopup.dismiss();
        return publish;
    }

    @Test
    public void publishUploadsTheImageAndArrangesTheHomework() throws Exception {
        HomeworkPublishActivity publish = publishWithCourseAndClass();
        click(publish, R.id.publish_select_know_image);
        KnowlSelectActivity knowl = follow(publish, KnowlSelectActivity.class);
        ListView points = (ListView) knowl.findViewById(R.id.select_know_list);
        assertEquals(3, points.getAdapter().getCount());
        assertTrue(points.getAdapter().getView(2, null, points).performClick());
        click(knowl, R.id.header_right_text);
        shadowOf(publish).receiveResult(new Intent(publish, KnowlSelectActivity.class), Activity.RESULT_OK,
                shadowOf(knowl).getResultIntent());
        assertEquals(1, ((GridView) publish.findViewById(R.id.select_know_grid)).getAdapter().getCount());

        click(publish, R.id.publish_select_time_rel);
        assertTrue(publish.datePopup.isShowing());
        View dateView = publish.datePopup.getContentView();
        DateWeekPicker picker = (DateWeekPicker) dateView.findViewById(R.id.date_week_view);
        ((WheelView) picker.getChildAt(0)).setCurrentItem(2);
        assertTrue(dateView.findViewById(R.id.dialog_ok).performClick());
        String deadline = DateUtils.formatDate(System.currentTimeMillis() + 2 * 86400000L);
        assertTrue(((TextView) publish.findViewById(R.id.publish_select_time_text)).getText().toString()
                .endsWith("(" + deadline.substring(5, 7) + "月" + deadline.substring(8) + "日)"));

        type(publish, R.id.publish_edit, "  读讲义第三节，做练习2  ");
        click(publish, R.id.action_d);
        Intent gallery = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("page.png"))));
        assertEquals(1, ((GridView) publish.findViewById(R.id.homework_res_grid)).getAdapter().getCount());

        click(publish, R.id.homework_submit_text);
        assertEquals("提交成功", waitForToast());
        assertTrue(publish.isFinishing());
        JsonArray homework = server.table("homework");
        JsonObject arranged = homework.get(homework.size() - 1).getAsJsonObject();
        assertEquals("1001", arranged.get("teacher_id").getAsString());
        assertEquals("501", arranged.get("course_id").getAsString());
        assertEquals("读讲义第三节，做练习2", arranged.get("content").getAsString());
        assertEquals(deadline + " 23:59:59", arranged.get("finishdate").getAsString());
        assertEquals("[\"302\"]", arranged.get("class_ids").toString());
        assertEquals("[\"603\"]", arranged.get("knowl_ids").toString());
        JsonArray resources = server.table("resources");
        JsonObject image = resources.get(resources.size() - 1).getAsJsonObject();
        assertEquals("[\"" + image.get("id").getAsString() + "\"]", arranged.get("resource_ids").toString());
        assertEquals("5", image.get("type").getAsString());
        String key = image.get("fileName").getAsString();
        assertEquals("http://bucket-one.example/" + key, image.get("filePath").getAsString());
        assertTrue(server.file(key).length > 0);
    }
}
