package com.belvalin.ismileTeacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.ismileTeacher.activity.LoginActivity;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, and drives screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        server.reset();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that a started-activity intent names. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(screen.getName()));
        return open(screen, next);
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        idle();
    }

    /** Drags a pull-to-refresh layout down (dy > 0, refresh) or up (dy < 0, load more). */
    protected void pull(View layout, float dy) {
        long now = SystemClock.uptimeMillis();
        float y = dy > 0 ? 10 : 900;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, y + dy, 0));
        idle();
    }

    /** Scrolls a list to its last row, then pulls its pull-to-refresh layout up to load more. */
    protected void loadMore(ListView list) {
        list.setSelection(list.getCount() - 1);
        idle();
        pull((View) list.getParent(), -890);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background requests finish and their results reach the main thread. */
    protected void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected String waitForToast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen with this account and opens the home screen the login starts. */
    protected SmileHomeActivity logIn(String phone, String password) {
        LoginActivity login = submitLogin(phone, password);
        assertEquals("登录成功", waitForToast());
        ShadowToast.reset();
        return follow(login, SmileHomeActivity.class);
    }

    /** Opens the login screen, types the account and password and taps login. */
    protected LoginActivity submitLogin(String user, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_username, user);
        type(login, R.id.login_passwd, password);
        ShadowToast.reset();
        click(login, R.id.login_ok);
        return login;
    }

    /** The screen's api as it is, but for one request that the network fails. */
    protected static ResourceApi failing(ResourceApi api, String request) {
        return (ResourceApi) Proxy.newProxyInstance(ResourceApi.class.getClassLoader(), new Class<?>[] {ResourceApi.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals(request)) {
                        return method.invoke(api, args);
                    }
                    for (Object arg : args) {
                        if (arg instanceof RequestCallback) {
                            ((RequestCallback) arg).onResponse(new NetworkException("网络异常"));
                        }
                    }
                    return null;
                });
    }
}
