/*
 * Tests the profile tab end to end. Each test logs in through the login screen, opens the home
 * screen's fourth tab and waits until the profile shows the account. It then drives one row's
 * screen and checks the toast, the server's record for the account or local state. The home
 * controller is kept in a field so text() can read the tab and pause().resume() can make it load
 * the profile again after an edit. Because of that, openMine must run before text() or home is
 * used.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.LoginActivity;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;
import com.belvalin.ismileTeacher.activity.course.CourseQRActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the profile tab ("mine"), each driven from the home screen's fourth tab against the stand-in server. */
public class MineJobsTest extends AppTestCase {

    /**
     * The account used for every login; the profile's account row must show exactly this number.
     */
    private static final String PHONE = "13800000001";

    /**
     * Set by openMine and null until then.
     */
    private ActivityController<SmileHomeActivity> home;

    /** Logs in through the login screen, opens home and its fourth tab, and waits for the profile. */
    private SmileHomeActivity openMine() {
        // Logs in with this phone and password 123456; the success toast confirms the login before
        // the home intent is used.
        LoginActivity login = submitLogin(PHONE, "123456");
        assertEquals("登录成功", waitForToast());
        // Home is built from the intent the login screen started, so it receives whatever extras
        // login passed.
        home = Robolectric.buildActivity(SmileHomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        click(home.get(), R.id.home_tab_rel4);
        // The account row filling with the phone is the sign that the profile request has
        // answered.
        waitUntil(() -> text(R.id.home_mine_account_value).equals(PHONE));
        return home.get();
    }

    private String text(int id) {
        return ((TextView) home.get().findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheAccountFromTheServer() {
        openMine();
        assertEquals("王丽", text(R.id.home_mine_name));
        assertEquals("王老师", text(R.id.home_mine_nickname));
        assertEquals("王丽", text(R.id.home_mine_truekname));
        assertEquals("女", text(R.id.home_mine_sex));
        // The version row shows the app's version name.
        assertEquals("1.0", text(R.id.version_text));
        assertTrue(text(R.id.home_mine_cache_count).length() > 0);
    }

    @Test
    public void nicknameEditIsStoredAndTheProfileReloads() {
        SmileHomeActivity mine = openMine();
        click(mine, R.id.home_mine_nickname_lay);
        NickNameActivity nick = follow(mine, NickNameActivity.class);
        type(nick, R.id.nick_name_edit, "小王");
        ShadowToast.reset();
        click(nick, R.id.nick_submit_but);

        assertEquals("修改成功！", waitForToast());
        assertTrue(nick.isFinishing());
        // The server's stored account is checked, not only the toast.
        assertEquals("小王", server.account(PHONE).get("nickname").getAsString());
        // Pausing and resuming home makes it request the profile again, which then shows the new
        // nickname.
        home.pause().resume();
        waitUntil(() -> text(R.id.home_mine_nickname).equals("小王"));
    }

    @Test
    public void nicknameThatIsEmptyOrUnchangedIsRefused() {
        SmileHomeActivity mine = openMine();
        click(mine, R.id.home_mine_nickname_lay);
        NickNameActivity nick = follow(mine, NickNameActivity.class);
        // A single space counts as empty.
        type(nick, R.id.nick_name_edit, " ");
        click(nick, R.id.nick_submit_but);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The nickname the profile already holds is refused too, and neither refusal closes the
        // screen.
        type(nick, R.id.nick_name_edit, "王老师");
        click(nick, R.id.nick_submit_but);
        assertEquals("您的昵称没有变化", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
    }

    @Test
    public void trueNameAndGenderEditsAreStored() {
        SmileHomeActivity mine = openMine();
        click(mine, R.id.home_mine_truekname_lay);
        TrueNameActivity trueName = follow(mine, TrueNameActivity.class);
        type(trueName, R.id.true_name_edit, "王美丽");
        ShadowToast.reset();
        click(trueName, R.id.true_name_send_btn);
        assertEquals("修改成功！", waitForToast());
        assertTrue(trueName.isFinishing());
        assertEquals("王美丽", server.account(PHONE).get("truename").getAsString());

        click(mine, R.id.home_mine_sex_lay);
        SexChooseActivity sex = follow(mine, SexChooseActivity.class);
        ((RadioButton) sex.findViewById(R.id.sex_choose_radio_btn1)).setChecked(true);
        ShadowToast.reset();
        // The gender screen's submit button has the id nick_submit_but.
        click(sex, R.id.nick_submit_but);
        assertEquals("修改成功！", waitForToast());
        // The first radio button stores gender 0, whose label the profile shows after the reload
        // below.
        assertEquals("0", server.account(PHONE).get("gender").getAsString());

        home.pause().resume();
        waitUntil(() -> text(R.id.home_mine_sex).equals("男"));
        // The profile's name row shows the true name, so it changes as well.
        assertEquals("王美丽", text(R.id.home_mine_name));
    }

    /** From the profile's head, picks a photo from the gallery and opens it to confirm. */
    private ShowHeadActivity pickHead(SmileHomeActivity mine) throws Exception {
        // The file only needs some bytes, not a real image, because the test checks that the
        // upload sends them unchanged.
        File photo = new File(mine.getCacheDir(), "head.jpg");
        Files.write(photo.toPath(), "a picture".getBytes("UTF-8"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(mine, R.id.home_mine_head);
        ChooseImgActivity choose = follow(mine, ChooseImgActivity.class);
        click(choose, R.id.choose_img_photos);
        Intent pick = shadowOf(choose).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the gallery request with the file's URI, as a picker would.
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShowHeadActivity show = follow(choose, ShowHeadActivity.class);
        ShadowToast.reset();
        return show;
    }

    @Test
    public void avatarIsUploadedAndShownOnTheProfile() throws Exception {
        SmileHomeActivity mine = openMine();
        ShowHeadActivity show = pickHead(mine);
        click(show, R.id.show_head_check);
        assertEquals("头像修改成功!", waitForToast());
        String userpic = server.account(PHONE).get("userpic").getAsString();
        // The stored userpic is the upload host's address followed by the key the app chose.
        String key = userpic.substring("http://uploads.example/".length());
        assertTrue(key.endsWith(".jpg"));
        // The server holds exactly the bytes of the picked file under that key.
        assertArrayEquals("a picture".getBytes("UTF-8"), server.file(key));

        ImageView head = (ImageView) mine.findViewById(R.id.home_mine_head);
        Drawable before = head.getDrawable();
        home.pause().resume();
        // The reload after resume replaces the head's drawable with the new picture.
        waitUntil(() -> head.getDrawable() != before);
        // Memory-cache keys begin with the image URI, so a match shows the new avatar went through
        // ImageLoader.
        assertTrue(ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.startsWith(userpic)));
    }

    @Test
    public void avatarWhoseTokenOrUploadFailsSaysSoAndClosesTheSpinner() throws Exception {
        ShowHeadActivity show = pickHead(openMine());
        // The original client is kept so each pass swaps in a client built from it with one named
        // call failing: first the token request, then the upload.
        ResourceApi api = show.apiClient;
        show.apiClient = failing(api, "getPublicToken");
        click(show, R.id.show_head_check);
        assertEquals("头像提交失败", waitForToast());
        // On either failure the spinner dialog must be closed as well as the toast shown.
        assertFalse(show.dialog.isShowing());

        ShadowToast.reset();
        show.apiClient = failing(api, "uploadFileWithOptions");
        click(show, R.id.show_head_check);
        assertEquals("头像提交失败", waitForToast());
        assertFalse(show.dialog.isShowing());
    }

    @Test
    public void signatureCountsDownFromTwentyFive() {
        SmileHomeActivity mine = openMine();
        click(mine, R.id.home_mine_sign_lay);
        SignActivity sign = follow(mine, SignActivity.class);
        type(sign, R.id.sign_modify_edit, "今天天气很好");
        // Six characters typed leave 25 - 6 = 19.
        assertEquals("19/25", ((TextView) sign.findViewById(R.id.sign_total_tv)).getText().toString());
        type(sign, R.id.sign_modify_edit, "12345678901234567890123456");
        // Twenty-six characters give 25 - 26 = -1; the counter goes negative and a toast warns.
        assertEquals("-1/25", ((TextView) sign.findViewById(R.id.sign_total_tv)).getText().toString());
        assertEquals("您输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        // Sending is not blocked by the overflow: the screen still closes.
        click(sign, R.id.sign_send_btn);
        assertTrue(sign.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        SmileHomeActivity mine = openMine();
        File cached = new File(mine.getCacheDir(), "page.html");
        // A 2048-byte file and a bitmap in the image memory cache give both the disk cache and the
        // memory cache something to clear.
        Files.write(cached.toPath(), new byte[2048]);
        ImageLoader.getInstance().getMemoryCache().put("probe", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        click(mine, R.id.home_mine_clear_cache_lay);
        WipeCacheActivity wipe = follow(mine, WipeCacheActivity.class);
        ShadowToast.reset();
        // The wipe screen's confirm button has the id choose_img_photos.
        click(wipe, R.id.choose_img_photos);
        assertEquals("清理完毕", waitForToast());
        assertFalse(cached.exists());
        assertNull(ImageLoader.getInstance().getMemoryCache().get("probe"));
        assertTrue(wipe.isFinishing());
    }

    @Test
    public void qrCodeRowOpensTheAccountsCode() {
        SmileHomeActivity mine = openMine();
        click(mine, R.id.home_mine_code_lay);
        CourseQRActivity qr = follow(mine, CourseQRActivity.class);
        // The code shown is the account's phone number, titled by the qr_title extra.
        assertEquals(PHONE, qr.getIntent().getStringExtra("qr_content"));
        assertEquals("我的二维码", qr.getIntent().getStringExtra("qr_title"));
        // The image view holds a drawable once the screen has built the code.
        assertTrue(((ImageView) qr.findViewById(R.id.course_qr_image)).getDrawable() != null);
    }

    @Test
    public void versionRowSaysLatestOrOffersTheNewerVersion() {
        SmileHomeActivity mine = openMine();
        ShadowToast.reset();
        click(mine, R.id.home_mine_update_version_lay);
        assertEquals("您当前已是最新版本！", waitForToast());

        // Version 2 on the server is newer than the app's 1.0, so the same click now offers an
        // update.
        server.setAppVersion(2, false);
        click(mine, R.id.home_mine_update_version_lay);
        // ProgressDialog extends AlertDialog, so it is excluded to tell the update offer apart
        // from any progress dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginSetsThePushAliasAndLogoutClearsItWithTheAccount() {
        SmileHomeActivity mine = openMine();
        // Login stores the alias 1001 in the push preferences.
        assertEquals("1001", alias(mine));
        click(mine, R.id.home_mine_quit_linear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.question_tip_ok).performClick());
        // idle runs the logout work posted by the dialog's click before the checks.
        idle();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());
        // Logout stores an empty user id and an empty alias, not null.
        assertEquals("", ServiceLocator.getInstance().getSettings().getAccountSettings().getUserId().get());
        assertEquals("", alias(mine));
    }

    private static String alias(Context context) {
        // Gives null when no alias has ever been stored, which tells a never-set alias apart from
        // the empty one logout leaves.
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }
}
