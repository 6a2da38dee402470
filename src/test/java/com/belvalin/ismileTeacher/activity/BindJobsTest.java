/*
 * Drives third-party logins (WeChat, QQ and Weibo through the Umeng social service) and real-name
 * eshimin logins through the login screen. It then covers the two ways of binding an id: creating
 * a new account with SMS verification and a password, or logging into an existing account to
 * attach the id. Each helper opens a screen, types, resets the toast record and then clicks, so
 * the following waitForToast sees only the toast caused by that one action. Outcomes are checked
 * in three ways: the toast text, the next activity started, and either the user id in account
 * settings or the account record the test server keeps.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Third-party and real-name (eshimin) login and account binding, driven through the screens against the stand-ins. */
public class BindJobsTest extends AppTestCase {

    /**
     * Reads the logged-in user id from the account settings held by the ServiceLocator singleton;
     * tests compare it to the id of the account they expect to be logged in.
     */
    private static String userId() {
        return ServiceLocator.getInstance().getSettings().getAccountSettings().getUserId().get();
    }

    private static String stored(JsonObject account, String field) {
        // If the field is absent, get returns null and getAsString throws, so a missing field
        // fails the test instead of comparing equal.
        return account.get(field).getAsString();
    }

    /** Clicks a platform's button on the login screen, the platform having signed in uid (or nobody when uid is null). */
    private LoginActivity loginWith(int button, SHARE_MEDIA platform, String uid, String unionId, String screenName) {
        // With a null uid nothing is signed in on the platform, which the refused-authorisation
        // test relies on.
        if (uid != null) {
            UMServiceFactory.getUMSocialService("com.umeng.login").signIn(platform, uid, unionId, screenName);
        }
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Toasts raised while the screen opened are cleared before the click, so the next toast
        // read belongs to the click.
        ShadowToast.reset();
        click(login, button);
        return login;
    }

    /** Real-name login: the eshimin page signs in user and the login screen gets the page's result. */
    private LoginActivity loginByShimin(String user) throws IOException {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.login_by_shimin);
        // The shimin button starts AnthShiminActivity for a result; this same intent is passed to
        // receiveResult at the end so the result matches its request.
        Intent started = shadowOf(login).getNextStartedActivity();
        AnthShiminActivity shimin = open(AnthShiminActivity.class, started);
        WebView web = shimin.findViewById(R.id.shimin_web);
        // The user is appended to the URL the web view last loaded, naming who signs in on the
        // eshimin page; with redirects turned off, the Location header gives the callback URL the
        // page would redirect to.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl() + "&user=" + user).openConnection();
        page.setInstanceFollowRedirects(false);
        String callback = page.getHeaderField("Location");
        // Handing the callback to the WebViewClient as an intercepted navigation makes the shimin
        // screen take its result and finish, which the next line checks.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback);
        assertTrue(shimin.isFinishing());
        ShadowToast.reset();
        // Delivers the shimin screen's result code and data to the login screen, which then runs
        // the login or the unbound-user path.
        shadowOf(login).receiveResult(started, shadowOf(shimin).getResultCode(), shadowOf(shimin).getResultIntent());
        return login;
    }

    private void assertOpened(Activity from, Class<?> screen) {
        // This consumes the next started intent, so a second call on the same activity checks the
        // intent started after it.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** On the create-account screen: asks for the SMS code, types it and goes on to the password screen. */
    private BindCreateSetPswActivity verifyPhone(BindCreateAccountActivity create, String phone) {
        type(create, R.id.register_number, phone);
        ShadowToast.reset();
        click(create, R.id.register_getSecurityCode);
        // The code request must succeed before a code is typed; the code typed is the one
        // server.lastPhoneCode returns for this phone.
        assertEquals("获取成功", waitForToast());
        type(create, R.id.register_input_code, server.lastPhoneCode(phone));
        click(create, R.id.submit_next);
        return follow(create, BindCreateSetPswActivity.class);
    }

    private void submitPassword(BindCreateSetPswActivity setPsw, String password) {
        type(setPsw, R.id.login_psw_edit, password);
        ShadowToast.reset();
        click(setPsw, R.id.register_set_new_pwd);
    }

    private BindLoginAccountActivity bindLogin(Intent intent, String name, String password) {
        // Opens the bind-login screen with the ids carried by intent, fills in phone and password,
        // and submits.
        BindLoginAccountActivity bind = open(BindLoginAccountActivity.class, intent);
        type(bind, R.id.register_number, name);
        type(bind, R.id.register_input_code, password);
        ShadowToast.reset();
        click(bind, R.id.submit_next);
        return bind;
    }

    @Test
    public void thirdPartyLoginLogsInABoundIdAndSendsAnUnboundOneToBinding() {
        // The WeChat sign-in gives openid wx-openid and union id WXUNION1003 and must log in user
        // 1003; QQ openid QQOPENID1002 must log in user 1002.
        LoginActivity wechat = loginWith(R.id.login_by_wechat, SHARE_MEDIA.WEIXIN, "wx-openid", "WXUNION1003", null);
        assertEquals("登录成功", waitForToast());
        assertOpened(wechat, SmileHomeActivity.class);
        assertEquals("1003", userId());

        LoginActivity qq = loginWith(R.id.login_by_qq, SHARE_MEDIA.QQ, "QQOPENID1002", null, "小张");
        assertEquals("登录成功", waitForToast());
        assertOpened(qq, SmileHomeActivity.class);
        assertEquals("1002", userId());

        // Weibo id WB2001 has no account, so login opens account creation and passes the id as
        // wbidstr and the screen name as bind_number.
        LoginActivity weibo = loginWith(R.id.login_by_weibo, SHARE_MEDIA.SINA, "WB2001", null, "微博老师");
        assertEquals("用户未绑定", waitForToast());
        Intent bind = shadowOf(weibo).getNextStartedActivity();
        assertEquals(BindCreateAccountActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("WB2001", bind.getStringExtra("wbidstr"));
        assertEquals("微博老师", bind.getStringExtra("bind_number"));
    }

    @Test
    public void thirdPartyLoginRefusedByThePlatformShowsTheMessage() {
        // Nothing was signed in on the platform, so the login shows the authorisation-failed toast
        // and opens no screen.
        LoginActivity login = loginWith(R.id.login_by_wechat, SHARE_MEDIA.WEIXIN, null, null, null);
        assertEquals("授权失败...", waitForToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void realNameLoginLogsInABoundIdentityAndSendsAnUnboundOneToBinding() throws IOException {
        // ES10001 is already tied to user 1001; ES10002 is not, so its name, id card number and
        // phone go on to account creation as extras.
        LoginActivity bound = loginByShimin("ES10001");
        assertEquals("登录成功", waitForToast());
        assertOpened(bound, SmileHomeActivity.class);
        assertEquals("1001", userId());

        LoginActivity unbound = loginByShimin("ES10002");
        assertEquals("用户未绑定", waitForToast());
        Intent bind = shadowOf(unbound).getNextStartedActivity();
        assertEquals(BindCreateAccountActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("ES10002", bind.getStringExtra("eshiminId"));
        assertEquals("黄军", bind.getStringExtra("idname"));
        assertEquals("310000198502020031", bind.getStringExtra("idcard"));
        assertEquals("13800000009", bind.getStringExtra("bind_number"));
    }

    @Test
    public void createAccountForARealNameIdentityBindsItAndOpensHome() throws IOException {
        LoginActivity login = loginByShimin("ES10002");
        waitForToast();
        BindCreateAccountActivity create = follow(login, BindCreateAccountActivity.class);
        // The phone passed from the real-name result is prefilled on the creation screen.
        assertEquals("13800000009", ((EditText) create.findViewById(R.id.register_number)).getText().toString());
        BindCreateSetPswActivity setPsw = verifyPhone(create, "13800000009");
        submitPassword(setPsw, "pass99");

        // After verification and a password, the account for that phone must hold the password and
        // the eshimin id, and it must be the account now logged in.
        assertEquals("绑定成功", waitForToast());
        assertOpened(setPsw, SmileHomeActivity.class);
        JsonObject account = server.account("13800000009");
        assertEquals("pass99", stored(account, "pwd"));
        assertEquals("ES10002", stored(account, "eshimin_id"));
        assertEquals(stored(account, "id"), userId());
    }

    @Test
    public void createAccountWhoseBindFailsOnTheNetworkSaysSo() {
        BindCreateAccountActivity create = open(BindCreateAccountActivity.class, new Intent().putExtra("eshiminId", "ES10002")
                .putExtra("idname", "黄军").putExtra("idcard", "310000198502020031"));
        BindCreateSetPswActivity setPsw = verifyPhone(create, "13900000041");
        // apiClient is replaced with one whose bindEshiminAccount call fails, so the network-error
        // toast shows and the password screen starts nothing.
        setPsw.apiClient = failing(setPsw.apiClient, "bindEshiminAccount");
        submitPassword(setPsw, "pass41");
        assertEquals("网络异常", waitForToast());
        assertNull(shadowOf(setPsw).getNextStartedActivity());
    }

    @Test
    public void createAccountForAThirdPartyIdBindsItSoThePlatformLogsIn() {
        // The same intent is used twice: the first new account takes QQ3001, after which a QQ
        // login with that id reaches the account.
        Intent unbound = new Intent().putExtra("qqopenid", "QQ3001").putExtra("bind_number", "小李");
        BindCreateAccountActivity create = open(BindCreateAccountActivity.class, unbound);
        BindCreateSetPswActivity setPsw = verifyPhone(create, "13900000031");
        submitPassword(setPsw, "pass31");
        assertEquals("绑定成功", waitForToast());
        assertOpened(setPsw, SmileHomeActivity.class);
        assertEquals("QQ3001", stored(server.account("13900000031"), "qqopenid"));

        LoginActivity qq = loginWith(R.id.login_by_qq, SHARE_MEDIA.QQ, "QQ3001", null, "小李");
        assertEquals("登录成功", waitForToast());
        assertOpened(qq, SmileHomeActivity.class);
        assertEquals(stored(server.account("13900000031"), "id"), userId());

        // the same id once more, for another new account: already bound
        BindCreateSetPswActivity again = verifyPhone(open(BindCreateAccountActivity.class, unbound), "13900000032");
        submitPassword(again, "pass32");
        assertEquals("此QQ等账号已被绑定！", waitForToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        // The refused bind still leaves the second account created, but its qqopenid is empty.
        assertEquals("", stored(server.account("13900000032"), "qqopenid"));
    }

    @Test
    public void bindExistingAccountToAThirdPartyIdOrARealNameIdentityOpensHome() {
        BindCreateAccountActivity create = open(BindCreateAccountActivity.class,
                new Intent().putExtra("weixinopenid", "WX4001"));
        // bind_login_text on the creation screen starts the bind-login screen; that started intent
        // is reused so the WeChat openid reaches it.
        click(create, R.id.bind_login_text);
        BindLoginAccountActivity bind = bindLogin(shadowOf(create).getNextStartedActivity(), "13800000001", "123456");
        assertEquals("绑定成功", waitForToast());
        assertOpened(bind, SmileHomeActivity.class);
        assertEquals("1001", userId());
        assertEquals("WX4001", stored(server.account("13800000001"), "weixinopenid"));

        // Binding an eshimin identity to an existing account logs in as that account, here 1003,
        // and stores the id on it.
        BindLoginAccountActivity shimin = bindLogin(new Intent().putExtra("eshiminId", "ES10002")
                .putExtra("idname", "黄军").putExtra("idcard", "310000198502020031"), "13800000003", "654321");
        assertEquals("绑定成功", waitForToast());
        assertOpened(shimin, SmileHomeActivity.class);
        assertEquals("1003", userId());
        assertEquals("ES10002", stored(server.account("13800000003"), "eshimin_id"));
    }

    @Test
    public void bindExistingAccountRefusesWrongPasswordsAndBoundIds() {
        Intent qq = new Intent().putExtra("qqopenid", "QQOPENID1002");
        // Each refusal has its own toast: first a wrong password, then an id that another account
        // already holds, then an account that already holds an id of that kind.
        bindLogin(qq, "13800000001", "wrong");
        assertEquals("用户不存在或密码错误！", waitForToast());
        bindLogin(qq, "13800000001", "123456");
        assertEquals("此账号已被绑定！", waitForToast());
        bindLogin(new Intent().putExtra("qqopenid", "QQ5001"), "13800000002", "abc123");
        assertEquals("此用户已绑定其它第三方账号！", waitForToast());

        // The eshimin refusals follow the QQ cases: ES10001 belongs to account 1001, and account
        // 13800000001 already holds an eshimin id.
        bindLogin(new Intent().putExtra("eshiminId", "ES10001"), "13800000002", "abc123");
        assertEquals("此QQ等账号已被绑定！", waitForToast());
        BindLoginAccountActivity bound = bindLogin(new Intent().putExtra("eshiminId", "ES10002"), "13800000001", "123456");
        assertEquals("此用户已绑定其他第三方账号！", waitForToast());
        assertNull(shadowOf(bound).getNextStartedActivity());
        // None of the refused binds changed the stored ids.
        assertEquals("QQOPENID1002", stored(server.account("13800000002"), "qqopenid"));
        assertEquals("ES10001", stored(server.account("13800000001"), "eshimin_id"));
    }

    @Test
    public void weChatCallbackEntryOpens() {
        // The WeChat callback activity must resolve under the app package, and opening it must
        // finish it at once.
        Intent callback = new Intent().setClassName("com.belvalin.ismileTeacher", WXEntryActivity.class.getName());
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(callback, 0) != null);
        assertTrue(open(WXEntryActivity.class, callback).isFinishing());
    }
}
