/*
 * Robolectric tests of the launch path. The manifest's launcher intent opens LoadingActivity,
 * which checks the network, starts push unless notifications are off, and hands over to
 * MainActivity. launch() clears the static AndroidApplication flags isReady and pushClientId
 * before each launch, so later waits see only what that launch set. Preferences persist across
 * launches within a test; the tests rely on this to check the first-run banner, the seeded keyword
 * and the kept app config. Connectivity is controlled through the shadow ConnectivityManager.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;

import com.solmevel.android.tsdxb.net.http.ApiResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Launch, app config, first-run banner. */
public class LaunchTest extends MainTestBase {
    /** The launcher intent of the manifest, on a phone whose push client is not running yet. */
    private static ActivityController<LoadingActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        com.igexin.c.a_2.a().b(app);
        // Both flags are static and survive between activities; clearing them lets the waits below
        // see only values set by this launch.
        AndroidApplication.isReady = false;
        AndroidApplication.pushClientId = null;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry points anywhere but LoadingActivity.
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup();
    }

    @Test
    public void launchStartsPushAndOpensMainScreen() {
        LoadingActivity loading = launch().get();
        // With the network up, LoadingActivity finishes itself during setup; the no-network test
        // shows it stays open otherwise.
        assertTrue(loading.isFinishing());
        waitFor(() -> AndroidApplication.isReady && AndroidApplication.pushClientId != null);
        MainActivity main = startNext(loading, MainActivity.class);
        waitFor(() -> !list(0).isRefreshing);
        // The full title is on screen, so tab 0 was loaded and bound.
        assertTrue(texts(main.getWindow().getDecorView()).contains("小米2S 16G 智能手机"));

        // With notifications turned off the push client stays off.
        prefs().edit().putBoolean("SETTINGS_NOTIFICATION_ENABLED", false).commit();
        loading = launch().get();
        waitFor(() -> true);
        // launch() reset isReady to false, so it still being false means push did not start, while
        // the handover to MainActivity below still happened.
        assertFalse(AndroidApplication.isReady);
        assertTrue(loading.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startAgainAfterExitShowsFirstPageOfTabZero() {
        MainActivity main = startNext(launch().get(), MainActivity.class);
        waitFor(() -> !list(0).isRefreshing);
        List<String> firstPage = titles(0);
        search(main, "小米");
        // A size of 1 shows the search result has replaced the first page in tab 0.
        waitFor(() -> !list(0).isRefreshing && titles(0).size() == 1);
        main.findViewById(R.id.dialog_toggle_button).performClick();
        // The exit dialog's confirm button finishes MainActivity; the relaunch below must not
        // bring the search back.
        main.exitDialog.findViewById(R.id.bt_ok).performClick();
        assertTrue(main.isFinishing());

        MainActivity again = startNext(launch().get(), MainActivity.class);
        // The relaunch shows the same four titles as before the search, so the keyword did not
        // survive the exit.
        waitForTitles(0, firstPage);
        assertEquals(4, firstPage.size());
        assertTrue(texts(again.getWindow().getDecorView()).contains(firstPage.get(0)));
    }

    @Test
    public void noNetworkToastsOpensSettingsAndChecksAgainOnRestart() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<LoadingActivity> controller = launch();
        LoadingActivity loading = controller.get();
        assertEquals("网络无法连通！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(loading).getNextStartedActivity().getAction());
        // The activity stays open so that coming back from the settings can run the check again.
        assertFalse(loading.isFinishing());

        // Back from the system settings with the network on: the check runs again and goes on.
        setNetwork(true);
        // Returning from the system settings drives onRestart and onResume; the check now passes
        // and the activity finishes.
        controller.pause().stop().restart().resume();
        assertTrue(loading.isFinishing());
        startNext(loading, MainActivity.class);
    }

    @Test
    public void configIsKeptAndFailedAnswerShowsDialog() {
        MainActivity main = startMain();
        // versionCode is filled when the config answer arrives, hence the wait.
        waitFor(() -> main.versionCode == 2);
        assertEquals("1.1", main.versionName);
        assertEquals("shop-1.1.apk", main.apkName);
        // The same values are also kept in the static AndroidApplication fields.
        assertEquals(2, AndroidApplication.latestVersionCode);
        assertEquals("1.1", AndroidApplication.latestVersionName);
        assertEquals("shop-1.1.apk", AndroidApplication.apkName);

        // An answer without versionCode, through the app's own initInfo callback: dialog 2.
        new MainRequestCallback(main).onResponse(new ApiResponse(200, "{\"errcode\":1}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains(main.getString(R.string.server_error_title)));
        assertTrue(shown, shown.contains(main.getString(R.string.server_error_content)));
        // The dialog's only button is bt_cancel, labelled with the ok string.
        Button ok = (Button) dialog.findViewById(R.id.bt_cancel);
        assertEquals(main.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
        assertFalse(dialog.isShowing());
        // The failed answer did not overwrite the kept versionCode.
        assertEquals(2, main.versionCode);
    }

    @Test
    public void firstRunShowsBannerSeedsKeywordAndSyncsPush() {
        LoadingActivity loading = launch().get();
        waitFor(() -> AndroidApplication.pushClientId != null);
        MainActivity main = startNext(loading, MainActivity.class);
        // On a first run the banner is visible, the default keyword is seeded and FIREST_SETUP_APP
        // is cleared, so later starts skip all three.
        assertEquals(android.view.View.VISIBLE, main.firstSetupLayout.getVisibility());
        assertEquals("白菜价,", prefs().getString("SETTINGS_KEYWORD", null));
        assertFalse(prefs().getBoolean("FIREST_SETUP_APP", true));
        // Push sync is observed only through the success line logged under the tag initpush.
        waitFor(() -> ShadowLog.getLogsForTag("initpush").stream().anyMatch(l -> "success".equals(l.msg)));

        main.firstSetupLayout.performClick();
        waitFor(() -> main.firstSetupLayout.getVisibility() == android.view.View.GONE);

        // The next start shows no banner.
        MainActivity again = startMain();
        // The keyword seeded on the first run is still the same, so it was not seeded a second
        // time.
        assertEquals(android.view.View.GONE, again.firstSetupLayout.getVisibility());
        assertEquals("白菜价,", prefs().getString("SETTINGS_KEYWORD", null));
    }
}
