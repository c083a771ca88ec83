/*
 * Drives the account screens through Host against a freshly started server: phone binding, login,
 * setting and verifying the gesture, the forgotten password, dialling the service, user info,
 * unbinding, changing the password, logging out and the login dialog shown when a session is lost.
 * Failed input checks are detected by the shake animation that assertShaken looks for. Results are
 * read from toasts, dialogs, the screen that opens and the values stored in preferences. Most
 * tests build on the AppTest helpers that log card 62000001 in and set the gesture 0,1,2,5,8.
 */
package com.garnoza.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.garnoza.nest.ui.accounts.ForgotPwdActivity;
import com.garnoza.nest.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4: binding, login, forgotten password, gesture password, the account rows of Settings. */
public class AccountTest extends AppTest {

    /**
     * An empty phone field shakes before any code is requested, an empty code field shakes before
     * binding, and a wrong code gets only an error toast.
     */
    @Test
    public void bindingThePhoneLeadsToLoginWithThePhone() {
        host.start(PhoneBinderActivity.class);
        host.click("id_btn_get_code");
        assertShaken(host.view("id_txt_phone"));
        host.type("id_txt_phone", "13800000001");
        host.click("id_btn_get_code");
        // until polls until the server has issued a code for this number, since the request runs
        // in the background.
        host.until(() -> server.smsCode("13800000001") != null);
        host.click("id_btn_bind");
        assertShaken(host.view("id_txt_code"));
        host.type("id_txt_code", "x");
        host.click("id_btn_bind");
        host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Requesting again must replace the code, and the wait ends only when the server's code
        // differs from the first one. Meanwhile the button switches to its resend text.
        String first = server.smsCode("13800000001");
        host.click("id_btn_get_code");
        host.until(() -> !first.equals(server.smsCode("13800000001")));
        assertTrue(text("id_btn_get_code").startsWith("重新发送"));
        host.type("id_txt_code", server.smsCode("13800000001"));
        host.click("id_btn_bind");
        // Binding with the latest code stores the phone and a non-empty binding key, then opens
        // login with the phone already in the card field.
        host.await(LoginActivity.class);
        assertEquals("13800000001", pref("app_user_phone"));
        assertTrue(pref("app_user_binding_key").length() > 0);
        assertEquals("13800000001", text("id_txt_card_id"));
    }

    /**
     * The order of checks is empty card field, then empty password, then the server's verdict. A
     * wrong password leaves the authorized flag unset.
     */
    @Test
    public void loginChecksInputAndPasswordThenSetsTheGesture() {
        host.start(LoginActivity.class);
        host.click("id_btn_login");
        assertShaken(host.view("id_txt_card_id"));
        host.type("id_txt_card_id", "62000001");
        host.click("id_btn_login");
        assertShaken(host.view("id_txt_password"));
        host.type("id_txt_password", "wrong");
        host.click("id_btn_login");
        host.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(pref("app_user_authorized"));

        host.type("id_txt_password", "123456");
        host.click("id_btn_login");
        // A good login stores the server's card id 1001 alongside the typed card number 62000001,
        // and never the password.
        host.await(GesturePwdActivity.class);
        assertEquals("true", pref("app_user_authorized"));
        assertEquals("1001", pref("app_user_card_id"));
        assertEquals("62000001", pref("app_user_card_num"));
        assertNull("the password is not kept", pref("app_user_pwd"));

        // Three points are rejected as too short. A first pattern followed by a different one is
        // rejected as a mismatch, and entry starts over.
        host.gesture(0, 1, 2);
        assertEquals(app.getString(R.string.gesture_too_short), ShadowToast.getTextOfLatestToast());
        host.gesture(0, 1, 2, 5, 8);
        host.gesture(0, 3, 6, 7, 8);
        assertEquals("a different pattern starts again", app.getString(R.string.gesture_mismatch), ShadowToast.getTextOfLatestToast());
        host.gesture(0, 1, 2, 5, 8);
        // Back after one entry discards it and restores the first prompt, so two more matching
        // entries are needed to reach main.
        host.click("id_btn_back");
        assertEquals(app.getString(R.string.gesture_set), text("id_txt_hint"));
        host.gesture(0, 1, 2, 5, 8);
        host.gesture(0, 1, 2, 5, 8);
        host.await(MainActivity.class);
        // The pattern is stored as its point indexes joined: 0,1,2,5,8 becomes 01258.
        assertEquals("01258", pref("app_user_gesture_pwd"));
    }

    /**
     * toMain stored 0,1,2,5,8, so 0,4,8,7 is wrong each time. The fifth failure raises the
     * exceeded dialog, whose positive button sends the user to login in reset mode. After that
     * login, the gesture screen opens in SET_PWD mode.
     */
    @Test
    public void fiveWrongGesturesLeadToLoginAndANewGesture() {
        toMain();
        host.start(new Intent(app, GesturePwdActivity.class).putExtra("action_type", "VERIFY_PWD"), -1);
        for (int i = 0; i < 5; i++) {
            host.gesture(0, 4, 8, 7);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.gesture_exceeded), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = host.await(LoginActivity.class);
        assertEquals("reset_gesture_password", login.getIntent().getStringExtra("action_type"));
        assertEquals("SET_PWD", submitLogin("123456").getIntent().getStringExtra("action_type"));
    }

    @Test
    public void theStoredGestureOpensMain() {
        toMain();
        host.start(new Intent(app, GesturePwdActivity.class).putExtra("action_type", "VERIFY_PWD"), -1);
        // One wrong try leaves a toast containing 4, matching the five tries of the test above
        // less the one spent. The right pattern still opens main.
        host.gesture(0, 4, 8);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("4"));
        host.gesture(0, 1, 2, 5, 8);
        host.await(MainActivity.class);
    }

    /**
     * The code proves the phone, and submitting without a new password shakes that field.
     * Afterwards the new password logs in.
     */
    @Test
    public void aForgottenPasswordIsReplacedWithTheSmsCode() {
        host.start(LoginActivity.class);
        host.click("id_btn_forgot_pwd");
        host.await(ForgotPwdActivity.class);
        host.type("id_txt_phone", "13800000001");
        host.click("id_btn_get_code");
        host.until(() -> server.smsCode("13800000001") != null);
        host.type("id_txt_code", server.smsCode("13800000001"));
        host.click("id_btn_submit");
        assertShaken(host.view("id_txt_password"));
        host.type("id_txt_password", "999999");
        host.click("id_btn_submit");
        host.await(LoginActivity.class);
        submitLogin("999999");
    }

    @Test
    public void callingTheServiceDialsItsNumber() {
        host.start(LoginActivity.class);
        host.click("id_btn_dial");
        // host.external collects intents that leave the app. The dial must be a direct call whose
        // data ends with the service number.
        host.settle(10);
        Intent dial = host.external.get(0);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertTrue(dial.getData().toString().endsWith(app.getString(R.string.service_phone_num)));
    }

    /**
     * Changing the card first needs a confirmation. It then closes main and clears the binding
     * key, the authorized flag and the gesture, so the phone has to be bound again.
     */
    @Test
    public void userInfoShowsTheCardAndChangingThePhoneRebinds() {
        onTab("设置");
        host.click("id_text_general_info");
        host.await(UserInfoActivity.class);
        host.until(() -> "13800000001".equals(text("id_txt_user_phone")));
        assertEquals("62000001", text("id_txt_user_card"));
        host.click("id_btn_change_card");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.await(PhoneBinderActivity.class);
        assertFalse("main closed", host.has(MainActivity.class));
        assertNull(pref("app_user_binding_key"));
        assertNull(pref("app_user_authorized"));
        assertNull(pref("app_user_gesture_pwd"));
    }

    @Test
    public void unbindingChecksThePasswordThenRebinds() {
        onTab("设置");
        host.click("id_text_general_info");
        host.await(UserInfoActivity.class);
        host.click("id_btn_unbind");
        host.await(UnbindActivity.class);
        // A three-character password fails the local check and shakes. Four characters pass that
        // check but fail at the server, and the failure dialog leads back to user info.
        host.type("id_txt_password", "123");
        host.click("id_btn_unbind");
        assertShaken(host.view("id_txt_password"));
        host.type("id_txt_password", "1234");
        host.click("id_btn_unbind");
        host.await(ResultDialog.class);
        assertEquals("注销失败", text("id_txt_title"));
        host.click("id_btn");
        host.await(UserInfoActivity.class);

        host.click("id_btn_unbind");
        host.await(UnbindActivity.class);
        // The right password succeeds, and confirming clears the binding key and opens binding.
        host.type("id_txt_password", "123456");
        host.click("id_btn_unbind");
        host.await(ResultDialog.class);
        assertEquals("注销成功", text("id_txt_title"));
        host.click("id_btn");
        host.await(PhoneBinderActivity.class);
        assertNull(pref("app_user_binding_key"));
    }

    @Test
    public void changingThePasswordChecksTheFieldsAndTheNewOneLogsIn() {
        onTab("设置");
        host.click("id_text_change_pwd");
        host.await(ChangePwdActivity.class);
        // With only the old password typed, the new field shakes first. Then a repeat that differs
        // by one digit shakes the repeat field. A matching pair returns to main with the success
        // toast, and the new password logs in.
        host.type("id_txt_old_password", "123456");
        host.click("id_btn_submit");
        assertShaken(host.view("id_txt_password"));
        host.type("id_txt_password", "777777");
        host.type("id_txt_repeat_password", "777778");
        host.click("id_btn_submit");
        assertShaken(host.view("id_txt_repeat_password"));
        host.type("id_txt_repeat_password", "777777");
        host.click("id_btn_submit");
        host.await(MainActivity.class);
        assertEquals(app.getString(R.string.change_pwd_succ), ShadowToast.getTextOfLatestToast());
        host.start(LoginActivity.class);
        submitLogin("777777");
    }

    @Test
    public void loggingOutAsksFirst() {
        onTab("设置");
        host.click("id_text_exit");
        // The negative button keeps the session. Only the positive one closes main and clears the
        // authorized flag.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle(100);
        assertEquals("true", pref("app_user_authorized"));
        host.click("id_text_exit");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.until(() -> !host.has(MainActivity.class));
        assertNull(pref("app_user_authorized"));
    }

    @Test
    public void aLostSessionOpensTheLoginDialog() throws Exception {
        // The card values are stored but the authorized flag is not, so opening user info raises
        // the login dialog.
        PrefsUtil.putString(app, "app_user_card_id", "1001");
        PrefsUtil.putString(app, "app_user_card_num", "62000001");
        host.start(UserInfoActivity.class);
        LoginDialog dialog = host.await(LoginDialog.class);
        // Back is ignored, so the dialog can only end by logging in or cancelling.
        dialog.onBackPressed();
        host.settle(50);
        assertTrue("back does not close it", host.top(LoginDialog.class) == dialog);
        host.type("id_txt_password", "123456");
        host.click("id_btn_login");
        host.await(UserInfoActivity.class);
        // On success the dialog finishes with the layout id as its result code and TRUE in the
        // result's authorized extra.
        assertEquals(R.layout.dialog_login, shadowOf(dialog).getResultCode());
        assertEquals(Boolean.TRUE, shadowOf(dialog).getResultIntent().getSerializableExtra("app_user_authorized"));
        assertNull("the password is not kept", pref("app_user_pwd"));

        // After the server restarts from its data file, user info raises the dialog again.
        // Cancelling it returns FALSE in the same extra.
        restartServer(Host.DATA);
        host.start(UserInfoActivity.class);
        LoginDialog again = host.await(LoginDialog.class);
        host.click("id_btn_cancel");
        host.await(UserInfoActivity.class);
        assertEquals(Boolean.FALSE, shadowOf(again).getResultIntent().getSerializableExtra("app_user_authorized"));
    }
}
