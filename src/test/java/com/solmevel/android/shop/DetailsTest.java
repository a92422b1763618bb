/*
 * Checks the details screen from three entry points: a tap in the main list, a push message, and a
 * bare product id. It then covers votes, the favourite, buy links and the ways to close the
 * screen. The stub server keeps votes and favourites, so each of these tests uses its own product
 * id. Counters are compared against the value read before acting, not against fixed numbers.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.android.tsdxb.model.PostInfo;
import com.solmevel.android.tsdxb.push.GexinSdkMsgReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The product's details, its votes, favourite, buy links, closing and category. */
public class DetailsTest extends DetailsScreens {

    /** A tap on a product's title in the main list shows that product in full. */
    @Test
    public void listRowShowsTheProduct() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait needs both enough rows and the particular row's title text to be on screen.
        waitFor(() -> MainActivity.listViews.get(0).getAdapter().getCount() > 2
                && textView(MainActivity.listViews.get(0), "小米2S") != null);
        tap(textView(MainActivity.listViews.get(0), "小米2S"));
        // The list starts the details screen for a result with request code 3 and passes the
        // listed product as a serializable extra.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        PostInfo listed = (PostInfo) started.intent.getSerializableExtra("productBean");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started.intent).setup().get();
        waitFor(() -> details.dingText != null);

        // The loading layer is INVISIBLE once the product from the extra is shown.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.loading_container).getVisibility());
        assertEquals("小米2S 16G 智能手机1699", text(details, R.id.detail_product_title));
        assertEquals("手机数码", text(details, R.id.details_title_cat_text));
        TextView mall = details.findViewById(R.id.detail_product_date);
        assertEquals("京东商城", mall.getText().toString());
        // The mall label's left drawable is sized to 24 px wide.
        assertEquals(24, mall.getCompoundDrawables()[0].getBounds().width());
        assertEquals("去京东商城购买", text(details, R.id.buy_btn));
        // The counters must match the values in the bean the list passed, so the counts shown come
        // from that bean.
        assertEquals("顶(" + listed.getDingCount() + ")", text(details, R.id.text_ding));
        assertEquals("踩(" + listed.getCaiCount() + ")", text(details, R.id.text_cai));
        assertEquals("收藏(" + listed.getFavCount() + ")", text(details, R.id.text_save));
        TextView content = details.findViewById(R.id.detail_multi_txt);
        assertTrue(content.getText().toString().contains("京东直降100元"));
        ImageView image = details.findViewById(R.id.image_detail_url);
        // Both the header image and the first image inside the HTML content must have loaded; an
        // image span with width 0 has not been sized yet.
        waitFor(() -> image.getDrawable() != null && contentImage(content).getBounds().width() > 0);

        // the first-run hint shows once, and a tap fades it out
        View hint = details.findViewById(R.id.right_back_tip_area);
        assertEquals(View.VISIBLE, hint.getVisibility());
        tap(hint);
        waitFor(() -> hint.getVisibility() == View.GONE);
        // A second screen built from the same intent keeps the hint GONE, so dismissing the hint
        // outlives the first activity.
        DetailsActivity again = Robolectric.buildActivity(DetailsActivity.class, started.intent).setup().get();
        waitFor(() -> again.dingText != null);
        assertEquals(View.GONE, again.findViewById(R.id.right_back_tip_area).getVisibility());
    }

    /** A push message "P-<id>" opens the details of that product, fetched by its id. */
    @Test
    public void pushMessageShowsTheProductById() {
        Bundle extras = new Bundle();
        // The receiver reads the action and payload extras; with this action the payload names
        // product 2002.
        extras.putInt("action", 10001);
        extras.putByteArray("payload", "P-2002".getBytes());
        new GexinSdkMsgReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtras(extras));
        // The receiver starts the screen from the application context, so the intent is read from
        // the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor(() -> details.dingText != null);
        assertEquals("韩版针织围巾9.9", text(details, R.id.detail_product_title));
        assertEquals("服饰鞋帽", text(details, R.id.details_title_cat_text));
        assertEquals("去天猫购买", text(details, R.id.buy_btn));
        assertTrue(text(details, R.id.detail_multi_txt).contains("多色可选"));
    }

    /** A product by id: no network and an unknown product each offer a retry tap. */
    @Test
    public void failedLoadOffersRetry() {
        // With a null active network the app sees no connection, and the message appears during
        // setup without any wait.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("productId", Integer.valueOf(2003)).putExtra("from_id", 1);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("网络无法联通，点击重试。", text(details, R.id.product_loading));
        // Connectivity is restored first; the loading container is clickable, and a tap retries
        // the load.
        setNetwork(true);
        tap(details.findViewById(R.id.loading_container));
        waitFor(() -> details.dingText != null);
        assertEquals("USB 迷你小风扇9.9", text(details, R.id.detail_product_title));

        // The same intent with an id the stub server does not know gives a different message, and
        // the container stays clickable for another retry.
        intent.putExtra("productId", Integer.valueOf(9999));
        DetailsActivity unknown = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor(() -> "数据异常，点击重试...".equals(text(unknown, R.id.product_loading)));
        assertTrue(unknown.findViewById(R.id.loading_container).isClickable());
    }

    /** A vote up counts once; the same product can't then be voted up again or down. */
    @Test
    public void voteUpCountsOnce() {
        DetailsActivity details = openDetails(2006).get();
        // The count is read from the loaded product, so the check holds whatever count the server
        // starts with.
        int before = details.product.getDingCount();
        tapUntilToast(details.dingText, "成功");
        assertEquals("顶(" + (before + 1) + ")", details.dingText.getText().toString());
        // After a vote up, both a repeat vote and a vote down are refused, and the count does not
        // change.
        tapUntilToast(details.dingText, "您已经顶过本商品");
        tapUntilToast(details.caiText, "您已经评价过本商品");
        assertEquals("顶(" + (before + 1) + ")", details.dingText.getText().toString());
        // the server kept the vote
        assertEquals("顶(" + (before + 1) + ")", openDetails(2006).get().dingText.getText().toString());
    }

    /** The vote window: a vote down is refused within it and counts again once it has passed. */
    @Test
    public void voteDownAgainOnlyAfterTheWindow() {
        DetailsActivity details = openDetails(2007).get();
        int before = details.product.getCaiCount();
        tapUntilToast(details.caiText, "成功");
        assertEquals("踩(" + (before + 1) + ")", details.caiText.getText().toString());
        tapUntilToast(details.caiText, "您已经踩过本商品");
        tapUntilToast(details.dingText, "您已经评价过本商品");
        // Setting the stored CAI_TIME2007 entry to 1 moves the earlier vote outside the window, so
        // the next vote down counts again, making before + 2.
        prefs().edit().putLong("CAI_TIME2007", 1L).commit();
        tapUntilToast(details.caiText, "成功");
        assertEquals("踩(" + (before + 2) + ")", details.caiText.getText().toString());
    }

    /** A favourite needs login; signed in it counts once, then "already". */
    @Test
    public void favouriteNeedsLoginAndCountsOnce() {
        DetailsActivity details = openDetails(2008).get();
        int before = details.product.getFavCount();
        // Without sign-in the count stays as it was, and the tap opens the login screen that
        // signIn then follows.
        tapUntilToast(details.favText, "请先登录");
        assertEquals("收藏(" + before + ")", details.favText.getText().toString());
        signIn(details);
        tapUntilToast(details.favText, "成功");
        assertEquals("收藏(" + (before + 1) + ")", details.favText.getText().toString());
        tapUntilToast(details.favText, "您已收藏过本商品");
        assertEquals("收藏(" + (before + 1) + ")", details.favText.getText().toString());
    }

    /** The buy buttons, the title and the image all open the product's link in a browser. */
    @Test
    public void buyLinksOpenTheShop() {
        DetailsActivity details = openDetails(2009).get();
        // All four views are expected to open the same link with ACTION_VIEW.
        for (int id : new int[]{R.id.buy_btn, R.id.bottom_buy_btn, R.id.detail_product_title, R.id.image_detail_url}) {
            tap(details.findViewById(id));
            // Each tap's intent is taken off the record before the next tap, so the views are
            // checked one at a time.
            Intent intent = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://www.shop.example/buy/2009?site=16", intent.getDataString());
        }
    }

    /** The back image, a swipe to the right and the Back key each close the details. */
    @Test
    public void backImageSwipeAndBackKeyClose() {
        DetailsActivity byImage = openDetails(2010).get();
        tap(byImage.findViewById(R.id.back_img));
        assertTrue(byImage.isFinishing());

        DetailsActivity bySwipe = openDetails(2010).get();
        long down = SystemClock.uptimeMillis();
        // The finger moves from x 40 to 160 to 280 over 40 ms while y drifts by only 5 px. This
        // 240 px rightward swipe is enough to close the screen.
        bySwipe.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 40, 300, 0));
        bySwipe.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 160, 302, 0));
        bySwipe.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 280, 305, 0));
        assertTrue(bySwipe.isFinishing());

        DetailsActivity byKey = openDetails(2010).get();
        // Only the down event is sent, and that alone finishes the screen.
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(byKey.isFinishing());
    }

    /** A tap on the category closes the details and hands the category id back to the list. */
    @Test
    public void categoryTapReturnsItsId() {
        DetailsActivity details = openDetails(2011).get();
        tap(details.findViewById(R.id.details_title_cat_text));
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The category id comes back as a string extra, "18" for this product, and no other screen
        // is started.
        assertEquals("18", shadowOf(details).getResultIntent().getStringExtra("cat_id"));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawable of the first image in a text view's HTML. */
    private static Drawable contentImage(TextView view) {
        // The images in the content's HTML appear as ImageSpans across the whole text; the first
        // one is taken.
        ImageSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ImageSpan.class);
        assertNotNull(spans);
        assertFalse(spans.length == 0);
        return spans[0].getDrawable();
    }
}
