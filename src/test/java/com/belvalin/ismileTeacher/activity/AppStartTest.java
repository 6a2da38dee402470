/*
 * Checks the first-run flow: the guide's pager holds three pages, and the guide's login button
 * finishes the guide and leads to a login screen whose confirm button is shown.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestCase {

    @Test
    public void guideShowsItsPagesAndItsButtonOpensLogin() {
        SmileGuideActivity guide = open(SmileGuideActivity.class, new Intent());
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.guide_pager)).getAdapter().getCount());

        click(guide, R.id.guide_login);

        LoginActivity login = follow(guide, LoginActivity.class);
        // The click must also finish the guide, so going back from login does not return to it.
        assertTrue(guide.isFinishing());
        assertTrue(login.findViewById(R.id.login_ok).isShown());
    }
}
