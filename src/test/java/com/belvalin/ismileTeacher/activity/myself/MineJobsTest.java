package com.belvalin.ismileTeacher.activity.myself;

import android.content.Intent;
import android.widget.TextView;

import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.LoginActivity;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the profile tab ("mine"), each driven from the home screen's fourth tab against the stand-in server. */
public class MineJobsTest extends AppTestCase {

    private static final String PHONE = "13800000001";

    private ActivityController<SmileHomeActivity> home;

    /** Logs in through the login screen, opens home and its fourth tab, and waits for the profile. */
    private SmileHomeActivity openMine() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_username, PHONE);
        type(login, R.id.login_passwd, "123456");
        ShadowToast.reset();
        click(login, R.id.login_ok);
        assertEquals("登录成功", waitForToast());
        home = Robolectric.buildActivity(SmileHomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        click(home.get(), R.id.home_tab_rel4);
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
        assertEquals("小王", server.account(PHONE).get("nickname").getAsString());
        home.pause().resume();
        waitUntil(() -> text(R.id.home_mine_nickname).equals("小王"));
    }
}
