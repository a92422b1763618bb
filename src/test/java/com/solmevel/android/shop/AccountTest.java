/*
 * Robolectric tests that sign a user in, up and out from SettingActivity as a user would, then
 * check the toast text, whether the screen finished, and what SharedPreferences holds. logIn and
 * register click a settings row, take the screen returned by startNext, fill the form, and block
 * in waitFor until a toast appears, because the reply arrives asynchronously. Robolectric gives
 * each test a fresh application, so the preference file starts empty unless a test seeds it, as
 * logOutWithConfirm does.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, register and log out from the settings page, against the stub server.
 */
public class AccountTest extends AppTest {

    /**
     * The assertions read the session keys USER_SIGN_KEY, USER_NICK and USER_HEAD_IMG from this
     * file.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE);
    }

    /**
     * The nick row doubles as the login indicator: 点击登陆 when signed out, and the nick followed by
     * 已登陆,点击登出 when signed in.
     */
    private static String nickRow(SettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.nick_name)).getText().toString();
    }

    /** Opens the login screen from the settings page's login row and sends the typed address and password. */
    private static LoginActivity logIn(SettingActivity settings, String email, String password) {
        settings.findViewById(R.id.loginLayout).performClick();
        LoginActivity login = startNext(settings, LoginActivity.class);
        // Checking the title confirms that the row opened the login screen before anything is
        // typed into it.
        assertEquals("登陆", ((TextView) login.findViewById(R.id.title_text)).getText().toString());
        ((TextView) login.findViewById(R.id.email)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        // Cleared first so that the wait below reacts only to a toast from this submission, never
        // to one left from an earlier step.
        ShadowToast.reset();
        login.findViewById(R.id.login_button).performClick();
        // Success and failure both end in a toast, so this wait returns either way and the caller
        // asserts which one it was.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return login;
    }

    /** Opens the register screen from the settings page's register row and sends the form. */
    private static RegisterActivity register(SettingActivity settings, String email, String nick, String password) {
        settings.findViewById(R.id.registerLayout).performClick();
        RegisterActivity register = startNext(settings, RegisterActivity.class);
        assertEquals("注册", ((TextView) register.findViewById(R.id.actionTitle)).getText().toString());
        ((TextView) register.findViewById(R.id.email)).setText(email);
        ((TextView) register.findViewById(R.id.nick)).setText(nick);
        ((TextView) register.findViewById(R.id.password)).setText(password);
        ShadowToast.reset();
        register.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return register;
    }

    /** The user logs in over https; the session is stored and the settings page shows the nick on return. */
    @Test
    public void logInFromSettings() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        assertEquals("点击登陆", nickRow(settings));

        // This address and password form the account that signs in successfully; the refusal test
        // changes one of the two.
        LoginActivity login = logIn(settings, "user@example.com", "secret123");

        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // Only the length, 32 characters, is checked, since the key's value comes from the server.
        assertEquals(32, prefs().getString("USER_SIGN_KEY", "").length());
        assertEquals("测试用户", prefs().getString("USER_NICK", null));
        // The icon is expected to be stored as an absolute address.
        assertEquals("http://www.shop.example/Award/Icons/1.png", prefs().getString("USER_HEAD_IMG", null));
        // Stops and restarts SettingActivity to mimic coming back from the login screen; the nick
        // row is expected to show the new session afterwards.
        controller.pause().stop().restart().start().resume();
        assertEquals("测试用户已登陆,点击登出", nickRow(settings));
        // A signed-in page hides the register row.
        assertEquals(View.GONE, settings.findViewById(R.id.registerLayout).getVisibility());
    }

    /** Rule: a wrong password or an unknown address is refused; nothing is stored and the screen stays. */
    @Test
    public void wrongPasswordIsRefused() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each pair changes one part of the good credentials: first a wrong password, then an
        // unknown address.
        for (String[] typed : new String[][]{{"user@example.com", "secret12"}, {"nobody@example.com", "secret123"}}) {
            LoginActivity login = logIn(settings, typed[0], typed[1]);
            assertEquals("登陆失败，错误的用户名或密码", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
            // Closes the screen left open by the refusal before the next attempt opens another.
            login.finish();
        }
        assertFalse(prefs().contains("USER_SIGN_KEY"));
        assertEquals("点击登陆", nickRow(settings));
    }

    /** A new user registers; the nick and sign key are stored and the screen closes. */
    @Test
    public void registerFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // nanoTime makes the address differ on every run, so it never matches one already
        // registered.
        String email = "new" + System.nanoTime() + "@example.com";

        RegisterActivity register = register(settings, email, "新用户", "pass456");

        String signKey = prefs().getString("USER_SIGN_KEY", "");
        assertEquals(32, signKey.length());
        // The success toast ends with the sign key, so its expected text is built from the stored
        // key.
        assertEquals("注册成功" + signKey, ShadowToast.getTextOfLatestToast());
        assertEquals("新用户", prefs().getString("USER_NICK", null));
        assertTrue(register.isFinishing());
    }

    /** Rule: an address already registered is refused with the server's message; nothing is stored. */
    @Test
    public void takenEmailIsRefused() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // This is the address the login tests sign in with, so it counts as already taken.
        RegisterActivity register = register(settings, "user@example.com", "别人", "other789");

        assertEquals("注册失败,该邮箱已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertFalse(prefs().contains("USER_SIGN_KEY"));
    }

    /** A signed-in user logs out through the confirm dialog; cancel keeps the session. */
    @Test
    public void logOutWithConfirm() {
        // Seeds a session straight into preferences; commit writes synchronously, so the activity
        // built next starts signed in.
        prefs().edit().putString("USER_SIGN_KEY", "key-of-logout-test").putString("USER_NICK", "小明").commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("小明已登陆,点击登出", nickRow(settings));
        assertEquals(View.GONE, settings.findViewById(R.id.registerLayout).getVisibility());

        // While signed in, the login row asks for confirmation instead of opening the login
        // screen.
        settings.findViewById(R.id.loginLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否确认注销登陆状态?"));
        // Cancel closes the dialog and must leave the stored key as it was.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("key-of-logout-test", prefs().getString("USER_SIGN_KEY", ""));

        settings.findViewById(R.id.loginLayout).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_ok).performClick();
        // Runs queued main-thread work so the logout's effects are applied before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Logout removes both keys rather than blanking them, resets the nick row and shows the
        // register row again.
        assertFalse(prefs().contains("USER_SIGN_KEY"));
        assertFalse(prefs().contains("USER_NICK"));
        assertEquals("点击登陆", nickRow(settings));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.registerLayout).getVisibility());
    }
}
