/*
 * Holds the steps shared by the details-area tests, built on AppTest. openDetails builds the
 * details screen from a product id and waits until the product is shown. tap clicks a view only
 * after checking that a finger could reach it. signIn completes the login screen the app has
 * opened. Toast checks clear Robolectric's toast record first, so an earlier identical toast
 * cannot end the wait. Sign-in and vote state persist in the preferences that prefs() returns.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the details-area tests: open a product's details the way the push message does,
 * tap as a finger would, sign in on the login screen.
 */
abstract class DetailsScreens extends AppTest {

    /** The details screen of a product opened by its id, with the extras the push receiver puts. */
    static ActivityController<DetailsActivity> openDetails(int productId) {
        // Integer.valueOf selects the putExtra overload that takes a Serializable rather than the
        // int one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("productId", Integer.valueOf(productId))
                .putExtra("from_id", 1);
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        DetailsActivity details = controller.get();
        // dingText is set once the product's views are bound; the loading layer must also have
        // left VISIBLE before the screen counts as ready.
        waitFor(() -> details.dingText != null && details.loadingLayout.getVisibility() != View.VISIBLE);
        return controller;
    }

    /** A finger tap: only a shown, enabled, clickable view takes it. */
    static void tap(View view) {
        // A view that is hidden, disabled or not clickable fails the test with the view named,
        // instead of being clicked as no finger could. isShown also requires every ancestor to be
        // visible.
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("disabled: " + view, view.isEnabled());
        assertTrue("not clickable: " + view, view.isClickable());
        view.performClick();
        // idle() runs only the messages that are due now, not delayed ones; results from the
        // server need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps and waits until the app shows the given toast text. */
    static void tapUntilToast(View view, String toast) {
        // Clearing the record first means the wait can only end on a toast caused by this tap.
        ShadowToast.reset();
        tap(view);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown text view under root whose text contains the given text. */
    static TextView textView(View root, String text) {
        // Searches depth-first and returns the first match, or null. A view that is not VISIBLE is
        // skipped together with its children.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static SharedPreferences prefs() {
        // The app's preferences file, which holds the sign-in and vote entries; tests read it and
        // write it to set up state.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE);
    }

    /** Signs the user in on the login screen that the given one opened, and returns to it. */
    static void signIn(Activity from) {
        LoginActivity login = startNext(from, LoginActivity.class);
        ((TextView) login.findViewById(R.id.email)).setText("user@example.com");
        ((TextView) login.findViewById(R.id.password)).setText("secret123");
        tap(login.findViewById(R.id.login_button));
        // The login screen finishes itself once the server accepts the credentials; waitFor covers
        // that round trip.
        waitFor(login::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
    }
}
