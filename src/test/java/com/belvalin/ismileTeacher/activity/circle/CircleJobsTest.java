package com.belvalin.ismileTeacher.activity.circle;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.LoginActivity;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The contacts and class circle jobs, driven through the screens against the stand-in server. */
public class CircleJobsTest extends AppTestCase {

    /** Logs teacher 1001 in through the login screen and opens the home screen it starts. */
    private SmileHomeActivity home() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_username, "13800000001");
        type(login, R.id.login_passwd, "123456");
        click(login, R.id.login_ok);
        assertEquals("登录成功", waitForToast());
        return follow(login, SmileHomeActivity.class);
    }

    @Test
    public void contactsTabListsContacts() {
        SmileHomeActivity home = home();
        click(home, R.id.home_tab_rel3);
        ListView list = (ListView) home.findViewById(R.id.contacts_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(7, list.getAdapter().getCount());
    }
}
