/*
 * Launches the app as a phone's launcher would and prints what the first screen shows. The
 * launcher activity is looked up from the package manager rather than named here. The test then
 * follows the activity that screen starts and waits for the first product list to fill. All of
 * these steps rely on the looper-driving helpers of AppTest.
 */
package com.solmevel.android.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's launcher activity as a phone would, follows it to the main screen,
 * waits for the first product list from the stub server and prints the texts on screen.
 * Run with: mvn -q test -Dtest=AppStart (not part of the test suite).
 */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume; startNext then fails unless
        // the activity has asked for MainActivity by this point.
        Activity loading = Robolectric.buildActivity(launcher, launch).setup().get();
        MainActivity main = startNext(loading, MainActivity.class);
        // listViews is read statically from MainActivity; more than two rows means the stub
        // server's answer has reached the list.
        waitFor(() -> MainActivity.listViews.get(0).getAdapter().getCount() > 2);
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
