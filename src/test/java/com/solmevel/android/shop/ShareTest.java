/*
 * Checks the product detail screen's share panel and its targets. Every share tap first opens the
 * panel through the share icon, and assertPanel then checks that all four panel views are hidden
 * again. The weibo and Qzone shares are checked against the stub server's share count, which
 * addShare reads by making one more report of its own. WeChat shares are caught by putting a
 * RecordingApi in AndroidApplication.shareApi, so the requests built by the app can be read back.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.mm.sdk.openapi.RecordingApi;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The share panel, sharing to the weibos and Qzone (reported to the server), WeChat. */
public class ShareTest extends DetailsScreens {
    /** The share icon opens and closes the panel; the dark overlay and Back close it too. */
    @Test
    public void sharePanelOpensAndCloses() {
        DetailsActivity details = openDetails(3001).get();
        assertPanel(details, View.GONE);
        tap(details.findViewById(R.id.share_icon));
        assertPanel(details, View.VISIBLE);
        tap(details.findViewById(R.id.share_icon));
        assertPanel(details, View.GONE);

        tap(details.findViewById(R.id.share_icon));
        tap(details.findViewById(R.id.rl_black_back));
        assertPanel(details, View.GONE);

        tap(details.findViewById(R.id.share_icon));
        // Back with the panel open only closes the panel; the activity must not finish.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertPanel(details, View.GONE);
        assertFalse(details.isFinishing());
    }

    /** Sharing to Sina Weibo, Tencent Weibo and Qzone closes the panel and reports each share. */
    @Test
    public void weiboTencentAndQzoneSharesAreReported() throws Exception {
        DetailsActivity details = openDetails(1002).get();
        int before = addShare(1002);
        // Reset so the toast check below counts only toasts shown by these three shares.
        ShadowToast.reset();
        for (int platform : new int[]{R.id.share_sina_weibo, R.id.share_tengxun_weibo, R.id.share_qzone}) {
            tap(details.findViewById(R.id.share_icon));
            tap(details.findViewById(platform));
            assertPanel(details, View.GONE);
        }
        assertTrue(ShadowToast.showedToast("开始分享."));
        // the server's share count: the app's three reports plus this test's own reads
        int[] reads = {1};
        // Each addShare call adds one to the count itself, so the n-th read subtracts n: if before
        // is 10 and the three reports have landed, the first read returns 14, and 14 - 10 - 1 = 3;
        // if only two have landed, it gives 2 and the next read tries again.
        waitFor(() -> addShare(1002) - before - reads[0]++ == 3);
    }

    /** WeChat asks friend or Moments and sends the product's title, link and thumbnail there. */
    @Test
    public void weChatFriendAndMoments() {
        DetailsActivity details = openDetails(1003).get();
        ImageView image = details.findViewById(R.id.image_detail_url);
        // The thumbnail comes from the loaded product image, so the shares wait until it is drawn,
        // or thumbData could be missing.
        waitFor(() -> image.getDrawable() != null);
        RecordingApi api = new RecordingApi();
        // Replaces the shared WeChat handle, so sendReq calls land in api.sent and not in a real
        // client.
        AndroidApplication.shareApi = api;
        for (int which = 0; which < 2; which++) {
            tap(details.findViewById(R.id.share_icon));
            tap(details.findViewById(R.id.share_weixin));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发送到", shadowOf(dialog).getTitle().toString());
            assertArrayEquals(new CharSequence[]{"微信好友", "朋友圈"}, shadowOf(dialog).getItems());
            // Item 0 picks a friend chat (WXSceneSession) and item 1 picks Moments
            // (WXSceneTimeline); the scene checks below rely on this order.
            shadowOf(dialog).clickOnItem(which);
            assertPanel(details, View.GONE);
        }
        assertEquals(2, api.sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, api.sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, api.sent.get(1).scene);
        for (SendMessageToWX.Req req : api.sent) {
            assertTrue(req.message.title, req.message.title.startsWith("蓝月亮 深层洁净洗衣液 3kg"));
            assertTrue(req.message.title, req.message.title.contains("39.9"));
            assertEquals("http://www.shop.example/?fx=1003", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertNotNull(req.message.thumbData);
        }
    }

    /**
     * The panel, the dark overlay, the arrow and the divider line all share one visibility, so
     * every open or close is checked on all four.
     */
    private static void assertPanel(DetailsActivity details, int visibility) {
        for (int id : new int[]{R.id.layout_share, R.id.rl_black_back, R.id.bar_arrow_share, R.id.horizontal_line}) {
            assertEquals(visibility, details.findViewById(id).getVisibility());
        }
    }

    /**
     * The stub server's answer to a share report of its own: the product's share count so far. The
     * app keeps nothing of that answer, so the test asks the server directly.
     */
    private static int addShare(int productId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://www.deals.example/Award/Invoke/AddShare")
                    .openConnection();
            // A POST whose form names the product and carries the same fields as the app's report,
            // so the server counts this read as one more share.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("id=" + productId + "&syncweibo=1&signkey=").getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("shares");
            }
        } catch (Exception e) {
            // Any network or JSON failure fails the test at the call site, so callers need not
            // declare checked exceptions.
            throw new AssertionError(e);
        }
    }
}
