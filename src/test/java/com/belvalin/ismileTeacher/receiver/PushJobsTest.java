package com.belvalin.ismileTeacher.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push receiver, reached through the broadcasts its manifest entry takes (a test's broadcast stands in for JPush). */
public class PushJobsTest extends AppTestCase {

    private void broadcast(String action, Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).putExtras(extras).setPackage(app.getPackageName()));
        idle();
    }

    @Test
    public void openedNotificationOpensHomeWithThePushExtras() {
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.EXTRA", "{\"type\":\"notice\"}");
        extras.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, extras);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmileHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"type\":\"notice\"}", next.getStringExtra("cn.jpush.android.EXTRA"));
        assertEquals(7, next.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        SmileHomeActivity home = open(SmileHomeActivity.class, next);
        assertTrue(home.findViewById(R.id.home_tab_rel4).isShown());
    }

    @Test
    public void registrationMessageAndReceivedNotificationOpenNothing() {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1");
        extras.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, 8);
        broadcast(JPushInterface.ACTION_REGISTRATION_ID, extras);
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, extras);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
