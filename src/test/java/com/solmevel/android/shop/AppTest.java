/*
 * Gives every app test a common harness: a Robolectric runner with a changed class loader, one
 * stub server per test class, Wi-Fi restored before each test, and helpers for the main looper,
 * started activities and on-screen text. Tests call waitFor after any action whose result comes
 * back from the stub server on another thread. setNetwork changes connectivity by setting both
 * network types and the active network together, so the three never disagree.
 */
package com.solmevel.android.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmevel.android.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the app's tests: the stub server answers the app's hosts, and the main looper is run
 * while the app waits for it, as a device would.
 */
@RunWith(AppTest.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * Robolectric, with Apache's HTTP client taken whole from the test class path: android-all holds
     * an old org.apache.http.conn.ssl.SSLSocketFactory that would otherwise break its https.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Keeps the default configuration and only adds the org.apache.http. prefix to the
            // packages the instrumenting loader leaves alone, so those classes come from the test
            // class path instead.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http.").build();
        }
    }

    @BeforeClass
    public static void startServer() {
        // Runs once before any test of the class, so the app's requests reach the server for the
        // whole class.
        StubServer.start();
    }

    /** Each test starts on Wi-Fi. */
    @Before
    public void freshApp() {
        setNetwork(true);
    }

    /** Connects the device through Wi-Fi, or else through the mobile network, as a phone names them. */
    protected static void setNetwork(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = null;
        // Each pass builds one type's info: the wanted type CONNECTED, the other DISCONNECTED. For
        // wifi=false, TYPE_MOBILE gives (false == false) = true and TYPE_WIFI gives (true ==
        // false) = false.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            boolean on = (type == ConnectivityManager.TYPE_WIFI) == wifi;
            NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, on ? NetworkInfo.State.CONNECTED
                    : NetworkInfo.State.DISCONNECTED);
            // The factory's arguments include no type name, so it is set by reflection; code that
            // reads getTypeName then sees WIFI or MOBILE.
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(manager).setNetworkInfo(type, info);
            // Exactly one of the two infos is on, so active is never null after the loop.
            active = on ? info : active;
        }
        shadowOf(manager).setActiveNetworkInfo(active);
    }

    /** Runs the main looper, its delayed messages included, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 15-second real-time limit; the looper clock moves separately, 100 ms per round.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idleFor advances the simulated clock and runs the messages due in it, so posted
            // delays pass without waiting real time. The condition is checked after this step, so
            // even a condition that already holds costs one idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short real sleep gives background threads, such as requests to the stub
                // server, time to post their results before the next round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts, as the system would, the activity that the given one asked for last. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so a second startNext for the same
        // start finds nothing and fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null means nothing was started; a different class name fails too, with the intent shown
        // in the message.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        // Built from the recorded intent, so the new activity gets exactly the extras the caller
        // put.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown text views under the given view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An INVISIBLE or GONE view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews as well, so their labels are included; empty texts
        // are left out, and the order is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
