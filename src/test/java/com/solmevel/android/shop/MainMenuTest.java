/*
 * Robolectric tests of the main screen's sliding menu and the controls around it. The menu key,
 * the refresh icon and the cancel-search icon open the menu; Back or the menu key close it. The
 * account panel switches between the login buttons and the signed-in user from preferences read
 * again on resume. An update check runs at start unless LAST_CHECK_VERSION_TIME is recent, and
 * also from the menu button; the answer given to the update dialog sets HAS_UPDATE and the menu's
 * label. The exit dialog and the double-Back rule are checked through toasts, started intents and
 * AndroidApplication.isReady.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The sliding menu, its account panel and buttons, the exit dialog and Back. */
public class MainMenuTest extends MainTestBase {
    private static void menuKey(MainActivity main) {
        // Only ACTION_DOWN is sent: a single key-down toggles the menu.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
    }

    private static String started(MainActivity main) {
        // getNextStartedActivity consumes the intent, so each call reads the next activity started
        // after the previous call.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** The update dialog shown after the given one, once it shows. */
    private static AlertDialog nextUpdateDialog(AlertDialog before) {
        // Comparing with the dialog passed in skips one already handled; with null, any first
        // alert dialog satisfies the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void menuOpensAndClosesByKeysAndIcons() {
        MainActivity main = startMain();
        // categoryList lives inside the menu, so its isShown stands for the menu being open.
        View menu = main.categoryList;
        assertFalse(menu.isShown());
        menuKey(main);
        assertTrue(main.slidingMenu.isMenuShowing());
        assertTrue(menu.isShown());
        menuKey(main);
        assertFalse(menu.isShown());

        main.findViewById(R.id.refresh_icon).performClick();
        assertTrue(menu.isShown());
        // The count is taken so the check below proves that Back with the menu open closes it
        // without the leave warning toast.
        int toasts = ShadowToast.shownToastCount();
        back(main);
        assertFalse(menu.isShown());
        assertEquals(toasts, ShadowToast.shownToastCount());

        main.findViewById(R.id.cancel_search_input).performClick();
        assertTrue(menu.isShown());
        // Closing the menu empties its search field.
        main.searchInput.setText("围巾");
        menuKey(main);
        // The field empties after the menu closes, hence the wait rather than a direct check.
        waitFor(() -> main.searchInput.getText().length() == 0);
    }

    @Test
    public void accountPanelShowsLoginOrUser() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // A fresh check time keeps the start-up update dialog from appearing over the menu in this
        // test.
        prefs().edit().putLong("LAST_CHECK_VERSION_TIME", System.currentTimeMillis()).commit();
        // The controller is kept so the activity can be restarted later with new account
        // preferences.
        MainActivity main = startMain(controller).get();
        menuKey(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.right_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.left_layout).getVisibility());
        main.findViewById(R.id.user_login_button).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        main.findViewById(R.id.user_register_button).performClick();
        assertEquals(RegisterActivity.class.getName(), started(main));

        // Signed in on the login screen (it stores these), then back to the main screen.
        prefs().edit().putString("USER_SIGN_KEY", "key-of-menu-test").putString("USER_NICK", "测试用户")
                .putString("USER_HEAD_IMG", "http://www.shop.example/Award/Icons/1.png").commit();
        // The resume reads the account keys again and swaps the panels: user shown, login buttons
        // hidden.
        controller.pause().stop().restart().resume();
        assertEquals(View.GONE, main.findViewById(R.id.right_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.left_layout).getVisibility());
        assertEquals("测试用户", text(main.findViewById(R.id.left_layout), R.id.header_title).getText().toString());
        ImageView avatar = (ImageView) main.findViewById(R.id.user_avatar);
        // The avatar URL is loaded asynchronously; any drawable at all means it arrived.
        waitFor(() -> avatar.getDrawable() != null);
    }

    @Test
    public void updateIsCheckedDailyAndFromTheMenu() {
        ActivityController<MainActivity> controller = startMain(Robolectric.buildActivity(MainActivity.class));
        MainActivity main = controller.get();
        // First start: the check runs and finds version 1.1; "later" marks the new version.
        AlertDialog dialog = nextUpdateDialog(null);
        assertTrue(prefs().contains("LAST_CHECK_VERSION_TIME"));
        // The negative button means later: HAS_UPDATE is set and the label changes to the
        // new-version text.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the click posted before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("有新版本", main.updateText.getText().toString());
        assertTrue(prefs().getBoolean("HAS_UPDATE", false));

        menuKey(main);
        main.checkUpdateButton.performClick();
        // Until the answer arrives the button stays disabled and the spinner shows; both are
        // restored once the dialog appears.
        assertFalse(main.checkUpdateButton.isEnabled());
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        dialog = nextUpdateDialog(dialog);
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // The positive button accepts: HAS_UPDATE goes back to false and the label returns to the
        // plain check text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("检查更新", main.updateText.getText().toString());
        assertFalse(prefs().getBoolean("HAS_UPDATE", true));
        assertTrue(main.checkUpdateButton.isEnabled());

        // A restart the same day asks nothing; a day later it asks again.
        controller.pause().stop().restart().resume();
        // A second of idling gives any start-up check time to show a dialog; the latest dialog
        // still being the old one shows none came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // Two days back is 2 × 86400000 = 172800000 ms, which puts the last check more than a day
        // in the past, so the next resume checks again.
        prefs().edit().putLong("LAST_CHECK_VERSION_TIME", System.currentTimeMillis() - 2 * 86400000L).commit();
        controller.pause().stop().restart().resume();
        assertNotSame(dialog, nextUpdateDialog(dialog));
    }

    @Test
    public void feedbackAndSettingsOpenFromTheMenu() {
        MainActivity main = startMain();
        menuKey(main);
        main.findViewById(R.id.send_feedback_button).performClick();
        // The feedback call is observed only through the log tag FeedbackAgent.
        assertFalse(ShadowLog.getLogsForTag("FeedbackAgent").isEmpty());

        main.findViewById(R.id.left_button).performClick();
        // left_button opens SettingActivity, while settings_button and right_button both open
        // SettingEditActivity.
        SettingActivity settings = startNext(main, SettingActivity.class);
        assertFalse(settings.isFinishing());
        main.findViewById(R.id.settings_button).performClick();
        assertEquals(SettingEditActivity.class.getName(), started(main));
        main.findViewById(R.id.right_button).performClick();
        assertEquals(SettingEditActivity.class.getName(), started(main));
    }

    @Test
    public void exitDialogStoresCheckBoxClosesPushAndFinishes() {
        MainActivity main = startMain();
        View exit = main.findViewById(R.id.dialog_toggle_button);
        exit.performClick();
        // The same dialog object is checked after every toggle below, so exitDialog is kept and
        // reused rather than built on each click.
        Dialog dialog = main.exitDialog;
        assertTrue(dialog.isShowing());
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("提示\n是否要退出惠购宝?"));
        // A second click on the toggle hides the dialog that is showing.
        exit.performClick();
        assertFalse(dialog.isShowing());
        exit.performClick();
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Confirm with the box left checked, while push runs.
        AndroidApplication.isReady = true;
        exit.performClick();
        // The box starts checked when the dialog opens.
        assertTrue(((CheckBox) dialog.findViewById(R.id.chkAutologin)).isChecked());
        dialog.findViewById(R.id.bt_ok).performClick();
        // The box's state is stored under IS_NOTIFICATION_IF_EXIT, and push is closed whether or
        // not the box is checked.
        assertTrue(prefs().getBoolean("IS_NOTIFICATION_IF_EXIT", false));
        assertFalse(AndroidApplication.isReady);
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());

        // The next time with the box unchecked.
        MainActivity next = startMain();
        AndroidApplication.isReady = true;
        next.findViewById(R.id.dialog_toggle_button).performClick();
        ((CheckBox) next.exitDialog.findViewById(R.id.chkAutologin)).setChecked(false);
        next.exitDialog.findViewById(R.id.bt_ok).performClick();
        assertFalse(prefs().getBoolean("IS_NOTIFICATION_IF_EXIT", true));
        assertFalse(AndroidApplication.isReady);
        assertTrue(next.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsGoesHome() {
        MainActivity main = startMain();
        // The count is taken so the end of the test can show exactly two warning toasts were
        // added.
        int toasts = ShadowToast.shownToastCount();
        back(main);
        assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // A second Back inside the window sends a home intent instead of finishing the activity.
        back(main);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());

        // Once the window has passed, Back only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        // Two warnings in total: one from the first press and one from this press; the in-window
        // press showed none.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivity());
        back(main);
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
