/*
 * Drives the settings screen through Robolectric and checks each row by its effect: the views it
 * shows, the stored preferences, the activity it starts, its dialogs, its toasts or its log
 * output. Each test builds its own SettingActivity, or reaches it from MainActivity through
 * fromMainMenu, then clicks rows and asserts. Where a click's result arrives later, waitFor polls
 * for it. Stored choices are checked by building a second activity that reads the same preferences
 * file. The static AndroidApplication fields that a test sets are shared state, so noNewerVersion
 * puts latestVersionCode back to zero after its checks.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

/**
 * The settings page (SettingActivity) and what its rows do.
 */
public class SettingsTest extends AppTest {

    /**
     * Opens the preferences file named by the string shown, in private mode; the tests read stored
     * settings from this file.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE);
    }

    /**
     * Casts without checking, so the id must belong to a CheckBox in the activity's layout or a
     * ClassCastException follows.
     */
    private static CheckBox check(SettingActivity settings, int id) {
        return (CheckBox) settings.findViewById(id);
    }

    /** Opens the main screen, waits for its app config (initInfo) and taps the menu header's user settings button. */
    private static SettingActivity fromMainMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings page shows data from the loaded config, such as the version, so the menu
        // button is clicked only once apkName is set.
        waitFor(() -> main.apkName != null);
        main.findViewById(R.id.left_button).performClick();
        return startNext(main, SettingActivity.class);
    }

    /** The main menu opens the settings page with its rows; its push row opens the push settings page. */
    @Test
    public void settingsPagesFromMainMenu() {
        SettingActivity settings = fromMainMenu();

        // All visible text of the page joined into one string, so each row's text can be found
        // with contains and the whole string shown when a check fails.
        String shown = texts(settings.getWindow().getDecorView());
        for (String row : new String[]{"点击登陆", "1.0"}) {
            assertTrue(row + " in " + shown, shown.contains(row));
        }
        assertEquals(View.VISIBLE, settings.findViewById(R.id.registerLayout).getVisibility());
        settings.findViewById(R.id.aboutLayout).performClick();
        SettingEditActivity push = startNext(settings, SettingEditActivity.class);
        assertEquals("推送设置", ((TextView) push.findViewById(R.id.actionTitle)).getText().toString());
        assertTrue(((CheckBox) push.findViewById(R.id.notificationCheck)).isChecked());

        // This row finishes the page instead of starting another.
        settings.findViewById(R.id.notificationLayout).performClick();
        assertTrue(settings.isFinishing());

        // Closed, the page is let go by the app's list of activities.
        ActivityController<SettingActivity> closed = Robolectric.buildActivity(SettingActivity.class).setup();
        // Clicking this row before the lifecycle runs down checks that a page already finishing is
        // still removed from the list when it is destroyed.
        closed.get().findViewById(R.id.notificationLayout).performClick();
        closed.pause().stop().destroy();
        assertFalse(AndroidApplication.activities.contains(closed.get()));
    }

    /** Show images with high or low quality (kept opposite), or no images at all. */
    @Test
    public void showImagesAndLowImageMode() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox show = check(settings, R.id.showImage);
        CheckBox high = check(settings, R.id.imageQualityHigh);
        CheckBox low = check(settings, R.id.imageQualityLow);
        View options = settings.findViewById(R.id.imageOptionsLayout);
        assertTrue(show.isChecked());
        assertFalse(high.isChecked());
        assertTrue(low.isChecked());
        assertEquals(View.VISIBLE, options.getVisibility());

        // High and low quality are kept opposite, so checking high also unchecks low, and both
        // values are written to preferences.
        high.performClick();
        assertTrue(high.isChecked());
        assertFalse(low.isChecked());
        assertTrue(prefs().getBoolean("SETTINGS_HIGH_IMG", false));
        assertFalse(prefs().getBoolean("SETTINGS_LOW_IMG", true));

        show.performClick();
        assertFalse(prefs().getBoolean("SETTINGS_SHOW_IMG", true));
        // Polls instead of asserting at once, because the options row may not become GONE within
        // the click itself.
        waitFor(() -> options.getVisibility() == View.GONE);

        // A new activity sets its checkbox and the options' visibility from the stored value,
        // which proves the choice was saved and not only shown.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(check(again, R.id.showImage).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.imageOptionsLayout).getVisibility());
    }

    /** The font row opens the font page; a size is previewed, stored and shown checked next time. */
    @Test
    public void fontSize() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.accountLayout).performClick();
        SettingFontEditActivity font = startNext(settings, SettingFontEditActivity.class);
        TextView preview = (TextView) font.findViewById(R.id.content_text);
        RadioButton medium = (RadioButton) font.findViewById(R.id.medium_fontsize);
        assertTrue(medium.isChecked());
        // Compares in pixels through sp(), so the check holds at whatever scaled density the test
        // display has.
        assertEquals(sp(font, 18), preview.getTextSize(), 0.01f);

        font.findViewById(R.id.large_fontsize).performClick();
        assertFalse(medium.isChecked());
        assertEquals(sp(font, 22), preview.getTextSize(), 0.01f);
        // Picking the large size stores 0 under this key at once, before the confirm button is
        // clicked.
        assertEquals(0, prefs().getInt("SETTING_FONT_SIZE", -1));
        font.findViewById(R.id.button).performClick();
        assertTrue(font.isFinishing());

        SettingFontEditActivity again = Robolectric.buildActivity(SettingFontEditActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.large_fontsize)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.small_fontsize)).isChecked());
    }

    /**
     * Turns a size in sp into pixels with the context's display metrics, the same unit that
     * TextView.getTextSize returns; the result scales with the display's scaled density.
     */
    private static float sp(Context context, float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }

    /** The cache row asks first, then deletes the image cache directory while a progress shows. */
    @Test
    public void clearImageCache() throws Exception {
        // Places one file three directories below the cache directory, so the test can check that
        // the whole tree is deleted and not only its leaf.
        File cached = new File(Environment.getExternalStorageDirectory(), "Android/data/tsdxb/cache/acr/icon/a.png");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.clearCacheLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否要删除所有缓存文件"));
        confirm.findViewById(R.id.bt_ok).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(settings.clearCacheDialog.isShowing());
        // Three getParentFile calls climb from a.png to icon, then acr, then cache, so this waits
        // until the cache directory itself is gone.
        waitFor(() -> !cached.getParentFile().getParentFile().getParentFile().exists());
        // The progress dialog closes only after the deletion ends, which is why this wait comes
        // after the one above.
        waitFor(() -> !settings.clearCacheDialog.isShowing());
    }

    /** The version row offers the server's newer version; confirming downloads the apk and asks to install it. */
    @Test
    public void checkVersionAndDownload() throws Exception {
        SettingActivity settings = fromMainMenu();
        File apk = new File(settings.getFilesDir(), "shop-1.1.apk");
        // Deleted first, so the zip read at the end sees the file this download writes and not one
        // left by an earlier run.
        apk.delete();

        settings.findViewById(R.id.versionLayout).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前版本:1.0, 发现新版本:1.1, 是否更新?", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper by the positive button, so the progress dialog
        // is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = settings.updateProgressDialog;
        assertTrue(ShadowDialog.getShownDialogs().contains(progress));

        // The install intent is started only once the download ends; peek leaves it queued for
        // getNextStartedActivity below.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        assertFalse(progress.isShowing());
        // The first zip entry is read to check that the saved file is the server's archive,
        // complete enough to open.
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(apk.toPath()))) {
            assertEquals("stub.txt", zip.getNextEntry().getName());
        }
    }

    /** Rule: with no newer version on the server, the update row says the app is the latest. */
    @Test
    public void noNewerVersion() {
        // With 1 as the latest version code, the update row finds no newer version, so it shows a
        // toast and no alert dialog.
        AndroidApplication.latestVersionCode = 1;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.updateLayout).performClick();
        assertEquals("当前是最新", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AndroidApplication.latestVersionCode = 0;
    }

    /** The settings page's feedback row opens the feedback SDK's screen. */
    @Test
    public void feedbackFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The log is cleared after setup, so the count below holds only entries logged by the
        // row's click.
        ShadowLog.clear();

        settings.findViewById(R.id.shareLayout).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("FeedbackAgent").size());
    }
}
