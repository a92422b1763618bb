/*
 * Shared helpers for the launch and main screen tests: they start MainActivity under Robolectric
 * with the daily update check marked done, read a tab's list through the static
 * MainActivity.listViews, and drive input (search, back key, touch paths) as a user would. The
 * wait helpers poll the list's isRefreshing and isLoadingMore flags and its adapter through the
 * inherited waitFor. A test must start MainActivity before it calls list, titles or any wait
 * helper. Touch events move the shadow clock forward, so events sent one after another carry
 * rising times.
 */
package com.solmevel.android.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solmevel.android.tsdxb.model.PostInfo;
import com.solmevel.android.tsdxb.view.BaseListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the launch and main screen tests. */
abstract class MainTestBase extends AppTest {
    /**
     * Private-mode preferences of the running Robolectric application, under the name the tests
     * seed keys into; each call opens the file again, so an edit committed through one call is
     * seen by the next.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE);
    }

    /** MainActivity as LoadingActivity starts it, today's update check already done, its first list loaded. */
    static MainActivity startMain() {
        // The time is set only when the key is absent, so a test that seeded its own check time
        // keeps it; the current time marks today's check as done.
        if (!prefs().contains("LAST_CHECK_VERSION_TIME")) {
            // commit writes synchronously, so the activity built on the next line already sees the
            // key.
            prefs().edit().putLong("LAST_CHECK_VERSION_TIME", System.currentTimeMillis()).commit();
        }
        return startMain(Robolectric.buildActivity(MainActivity.class)).get();
    }

    /**
     * setup runs create, start, resume and visible in turn; the method then blocks until tab 0
     * ends its first refresh, and returns the controller so a caller can drive later lifecycle
     * steps.
     */
    static ActivityController<MainActivity> startMain(ActivityController<MainActivity> controller) {
        controller.setup();
        waitFor(() -> !list(0).isRefreshing);
        return controller;
    }

    static BaseListView list(int tab) {
        return MainActivity.listViews.get(tab);
    }

    /** Titles of the products a tab's list holds, in order. */
    static List<String> titles(int tab) {
        ArrayAdapter adapter = list(tab).getArrayAdapter();
        List<String> titles = new ArrayList<>();
        // Reads items by index until getItem throws IndexOutOfBoundsException instead of asking
        // getCount, since an ArrayAdapter's getItem indexes its backing list; an empty list gives
        // an empty result.
        try {
            for (int i = 0; ; i++) {
                titles.add(((PostInfo) adapter.getItem(i)).getTitle());
            }
        } catch (IndexOutOfBoundsException end) {
            return titles;
        }
    }

    /** Waits until the tab's list holds the given number of products and is no longer refreshing. */
    static void waitForItems(int tab, int count) {
        // All three must hold at once, so a list that reaches the count mid-refresh, or while a
        // further page is still loading, keeps the wait going.
        waitFor(() -> !list(tab).isRefreshing && !list(tab).isLoadingMore && titles(tab).size() == count);
    }

    static void search(MainActivity main, String keyword) {
        // The text goes in first, then the IME search action runs the field's editor-action
        // listener as a keyboard's search key would.
        main.searchBarInput.setText(keyword);
        main.searchBarInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static void waitForTitles(int tab, List<String> titles) {
        // Compares the whole ordered list, so an extra or reordered title keeps it waiting; unlike
        // waitForItems it does not check isLoadingMore.
        waitFor(() -> !list(tab).isRefreshing && titles(tab).equals(titles));
    }

    /** The first view under root with that id whose text is shown (the menu and lists reuse some ids). */
    static TextView text(View root, int id) {
        // Depth-first and pre-order: the root is tested before its children, and children in index
        // order, so the first match in layout order wins; null when no TextView below root has the
        // id.
        if (root.getId() == id && root instanceof TextView) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** A finger put down at the first point of the path and moved through the others; lift() ends it. */
    static void press(View view, float[] xs, float[] ys) {
        // The first point becomes ACTION_DOWN and each later one ACTION_MOVE, so xs and ys need
        // the same length; no ACTION_UP is sent here. With xs {0, 0} and ys {100, 300} that is a
        // down at y 100 and a move to y 300, 20 ms later.
        for (int i = 0; i < xs.length; i++) {
            touch(view, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[i], ys[i]);
        }
    }

    static void touch(View view, int action, float x, float y) {
        // Reads the shadowed uptime, which moves only when advanced, so each event takes the time
        // left by the one before.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched, so the view must not keep it.
        event.recycle();
        // The 20 ms step gives the next event a later time, so time-based gesture checks see a
        // finger that moves rather than points at one instant.
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
    }
}
