/*
 * Drives each account flow (password login, SMS-code login, registration and password recovery)
 * through its activities. It checks the toasts, the next started activity, the values written to
 * the shared AppSettings and the rows the test server keeps. The driving helpers (submitLogin,
 * open, type, click, follow, waitUntil, waitForToast) come from AppTestCase, and the server field
 * exposes the codes it sent and the accounts it stores. Settings are always read through the
 * ServiceLocator singleton, so each assertion sees whatever the screens under test wrote there.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.EditText;

import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.KeyedItem;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each driven through its screens against the stand-in server. */
public class LoginJobsTest extends AppTestCase {

    /**
     * The account the server knows as user 1001 with password 123456; the assertions below depend
     * on that pairing.
     */
    private static final String PHONE = "13800000001";

    /**
     * Looks the settings up on each call instead of holding a reference, so it returns the
     * instance current at call time.
     */
    private AppSettings settings() {
        return ServiceLocator.getInstance().getSettings();
    }

    @Test
    public void passwordLoginStoresTheAccountAndOpensHome() {
        // Correct password, so the server's profile fields are expected to be copied into
        // AccountSettings one by one below.
        LoginActivity login = submitLogin(PHONE, "123456");

        assertEquals("登录成功", waitForToast());
        assertEquals(SmileHomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        AppSettings.AccountSettings account = settings().getAccountSettings();
        assertEquals("1001", account.getUserId().get());
        assertEquals("王老师", account.getNickname().get());
        assertEquals("王丽", account.getTrueName().get());
        assertEquals("1", account.getGender().get());
        assertEquals(PHONE, account.getPhone().get());

        // A fresh login screen prefills the username field from the stored phone, so the account
        // outlives the activity that saved it.
        LoginActivity again = open(LoginActivity.class, new Intent());
        assertEquals(PHONE, ((EditText) again.findViewById(R.id.login_username)).getText().toString());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPasswords() {
        LoginActivity empty = submitLogin(PHONE, "");
        // The empty-field check toasts before any request, so the latest toast is read directly
        // instead of waiting for one.
        assertEquals(empty.getString(R.string.account_login_empty), ShadowToast.getTextOfLatestToast());

        LoginActivity wrong = submitLogin(PHONE, "wrong");
        // The server's error text arrives as a toast, no screen starts, and the user id is still
        // empty, so a failed login stores nothing.
        assertEquals("用户不存在或密码错误！", waitForToast());
        assertEquals(null, shadowOf(wrong).getNextStartedActivity());
        assertEquals("", settings().getAccountSettings().getUserId().get());
    }

    @Test
    public void cantLoginPopupAndMenuOpenGetBackAndSmsLogin() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // This button shows a popup instead of starting a screen; its two entries lead to password
        // recovery and SMS login.
        click(login, R.id.getback_pwd);
        assertTrue(login.unablePopWindow.isShowing());
        assertTrue(login.unablePopWindow.getContentView().findViewById(R.id.unable_get_psw_text).performClick());
        assertEquals(GetBackActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        click(login, R.id.getback_pwd);
        assertTrue(login.unablePopWindow.getContentView().findViewById(R.id.unable_msg_code_text).performClick());
        assertEquals(SmsLoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The options menu offers the same two destinations; clickMenuItem returns true only when
        // the item was handled.
        assertTrue(shadowOf(login).clickMenuItem(R.id.action_getback));
        assertEquals(GetBackActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(login).clickMenuItem(R.id.action_sms_login));
        assertEquals(SmsLoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginSendsACodeChecksItAndLogsIn() {
        SmsLoginActivity sms = open(SmsLoginActivity.class, new Intent());
        type(sms, R.id.sms_login_number, PHONE);
        click(sms, R.id.sms_login_next);
        SmsLoginVerifyActivity verify = follow(sms, SmsLoginVerifyActivity.class);
        // The sent code is kept in UserSettings as a KeyedItem whose title is the code, so a
        // non-null profile means the send request finished.
        waitUntil(() -> settings().getUserSettings().getUserProfile().get() != null);
        String code = server.lastPhoneCode(PHONE);
        assertEquals(code, settings().getUserSettings().getUserProfile().get().title);

        type(verify, R.id.sms_login_code, code);
        // Clears the earlier toasts so waitForToast returns the login result and not a toast from
        // sending the code.
        ShadowToast.reset();
        click(verify, R.id.sms_login_verify_next);

        assertEquals("登录成功", waitForToast());
        assertEquals(SmileHomeActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", settings().getAccountSettings().getUserId().get());
    }

    @Test
    public void codeCheckRefusesMissingWrongAndExpiredCodes() {
        // Opening the verify screen directly skips the send step, so no code is stored and the
        // first submit hits the missing-code branch.
        Intent intent = new Intent().putExtra("login_username", PHONE);
        SmsLoginVerifyActivity verify = open(SmsLoginVerifyActivity.class, intent);
        type(verify, R.id.sms_login_code, "123456");

        click(verify, R.id.sms_login_verify_next);
        assertEquals(verify.getString(R.string.get_phone_code), ShadowToast.getTextOfLatestToast());

        // The KeyedItem pairs a code with a send time in milliseconds; here the time is current
        // but the code differs from the one typed.
        settings().getUserSettings().getUserProfile().set(
                new KeyedItem("654321", String.valueOf(System.currentTimeMillis())));
        click(verify, R.id.sms_login_verify_next);
        assertEquals(verify.getString(R.string.getback_code_not_equals), ShadowToast.getTextOfLatestToast());

        // The matching code, stamped 6 * 60 * 1000 = 360000 ms in the past, is old enough for the
        // screen to report it as timed out.
        settings().getUserSettings().getUserProfile().set(
                new KeyedItem("123456", String.valueOf(System.currentTimeMillis() - 6 * 60 * 1000L)));
        click(verify, R.id.sms_login_verify_next);
        assertEquals(verify.getString(R.string.phone_code_time_out), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void registerTakesPhoneCodeThenPassword() {
        String phone = "13900000001";
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        type(register, R.id.register_phone, phone);
        click(register, R.id.register_getSecurityCode);
        // Waiting for the send toast ensures the server has recorded the code before lastPhoneCode
        // reads it.
        waitForToast();
        type(register, R.id.register_code, server.lastPhoneCode(phone));
        // the code is good only for the number it was sent to
        type(register, R.id.register_phone, "13900000002");
        // With the number changed after the code was requested, the screen answers with the same
        // prompt it gives when no code exists.
        click(register, R.id.register_next);
        assertEquals(register.getString(R.string.get_phone_code), ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_phone, phone);
        click(register, R.id.register_next);

        RegisterSetPwdActivity setPwd = follow(register, RegisterSetPwdActivity.class);
        type(setPwd, R.id.register_pwd, "secret1");
        // Reset so the wait below sees the submit result rather than the send toast.
        ShadowToast.reset();
        click(setPwd, R.id.register_submit);

        assertEquals("注册成功", waitForToast());
        // On success the set-password screen finishes itself, and the server account holds exactly
        // the password typed.
        assertTrue(setPwd.isFinishing());
        assertEquals("secret1", server.account(phone).get("pwd").getAsString());
    }

    @Test
    public void getBackPasswordVerifiesTheCodeAndSavesTheNewPassword() {
        GetBackActivity getBack = open(GetBackActivity.class, new Intent());
        type(getBack, R.id.getback_number, PHONE);
        click(getBack, R.id.getback_getSecurityCode);
        waitForToast();
        type(getBack, R.id.getback_input_code, server.lastPhoneCode(PHONE));
        // Recovery binds the code to its number in the same way as registration does.
        type(getBack, R.id.getback_number, "13800000002");
        click(getBack, R.id.getback_next);
        assertEquals(getBack.getString(R.string.get_phone_code), ShadowToast.getTextOfLatestToast());
        type(getBack, R.id.getback_number, PHONE);
        click(getBack, R.id.getback_next);
        // The matching number and code give the phone_code_right toast before SetNewPwdActivity is
        // started.
        assertEquals(getBack.getString(R.string.phone_code_right), ShadowToast.getTextOfLatestToast());

        SetNewPwdActivity setPwd = follow(getBack, SetNewPwdActivity.class);
        type(setPwd, R.id.new_pwd, "newpass");
        ShadowToast.reset();
        click(setPwd, R.id.new_pwd_submit);

        assertEquals("修改密码成功", waitForToast());
        assertEquals("newpass", server.account(PHONE).get("pwd").getAsString());
        // The original password 123456 is now refused, proving the change replaced it.
        submitLogin(PHONE, "123456");
        assertEquals("用户不存在或密码错误！", waitForToast());
    }
}
