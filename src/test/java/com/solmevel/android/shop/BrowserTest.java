/*
 * Starts the two web screens directly by intent and checks them through Robolectric's shadow web
 * view: the last loaded URL, the registered chrome and view clients, and the go-back counter. The
 * test calls each client callback by hand. Each assertion therefore shows how the activity reacts
 * to one callback. Nothing here fetches a page, since the shadow only records loads.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser and the plain web view, each started by intent. */
public class BrowserTest extends DetailsScreens {
    private static final String PAGE = "http://www.shop.example/buy/1001";
    private static final String LINK = "http://www.shop.example/buy/1002";

    /** The browser loads the "url" extra, shows progress and address, keeps links, goes back, closes. */
    @Test
    public void inAppBrowserFollowsLinksAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBrowserActivity.class).putExtra("url", PAGE);
        MyBrowserActivity browser = Robolectric.buildActivity(MyBrowserActivity.class, intent).setup().get();
        // The web view is found as the container's first child rather than by its own id.
        WebView web = (WebView) ((FrameLayout) browser.findViewById(R.id.myWebView)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        TextView address = browser.findViewById(R.id.url);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertEquals(PAGE, address.getText().toString());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // This layer holds the progress bar: it stays VISIBLE with the value while progress is
        // below 100 and becomes GONE at 100.
        View progressLayer = browser.findViewById(R.id.rootLayout);
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progressLayer.getVisibility());
        assertEquals(40, ((ProgressBar) browser.findViewById(R.id.progress_horizontal)).getProgress());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progressLayer.getVisibility());

        // A true return means the client handled the link itself: it loaded the link into the same
        // view and updated the address text.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, LINK));
        assertEquals(LINK, shadow.getLastLoadedUrl());
        assertEquals(LINK, address.getText().toString());

        // The error code -2 and its description are passed as a failed lookup. The activity shows
        // the description in a toast after a prefix, and it also opens a dialog titled Error.
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", LINK);
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // canGoBack is set so the Back key goes back in history; one goBack is recorded and the
        // activity stays open.
        shadow.setCanGoBack(true);
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        // The close button finishes the activity even though history remains.
        tap(browser.findViewById(R.id.btn_close));
        assertTrue(browser.isFinishing());
    }

    /** The web view loads the "urlStr" extra with scripts and zoom on, and keeps links inside. */
    @Test
    public void webViewLoadsUrlAndKeepsLinks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("urlStr", PAGE);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.Webkit);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().supportZoom());
        // The same in-view link handling as the browser screen, but there is no address text to
        // check.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, LINK));
        assertEquals(LINK, shadow.getLastLoadedUrl());
    }
}
