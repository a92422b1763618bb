/*
 * Exercises the app's request layer and response decoders end to end: real activities make their
 * requests, and the tests check retries, give-up toasts, list filling and error screens. Each
 * failure comes from answer, which installs a ProxySelector sending only requests whose path ends
 * in one action to a local HttpServer with a chosen status and body, or to a closed port; every
 * other request goes direct. stub asks the normal server for a well-formed answer, so a test can
 * compare what the app shows with the real data. After each test the original selector is put back
 * and the local server stopped.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solmevel.android.tsdxb.model.PostInfo;
import com.solmevel.android.tsdxb.view.BaseListView;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The request layer and the decoders, through the app's callers. Failures (an unreachable
 * host, an error status, a body that is not JSON) come from a server this test runs on this
 * machine: the app's URLs are fixed, so the JVM's proxy setting sends one action there.
 */
public class RequestLayerTest extends AppTest {
    /**
     * The toast shown once a list request is given up.
     */
    private static final String GIVE_UP = "当前网络不给力，稍后再试~";
    private static final String LIST = "http://api.shop-app.example:8080/getParityList.action";
    /**
     * Captured when the test instance is built, before any test changes it, so restore can put it
     * back.
     */
    private final ProxySelector system = ProxySelector.getDefault();
    /** The forms the test's server was sent. */
    private final List<String> asked = new CopyOnWriteArrayList<String>();
    private HttpServer server;

    @After
    public void restore() {
        ProxySelector.setDefault(system);
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Sends the app's requests for the action to a server here that answers status and body, or,
     * for status 0, to a port where nothing listens (an unreachable host). Others reach the stub.
     */
    private void answer(final String action, final int status, final String body) throws IOException {
        // restore drops any earlier redirect and stops the earlier server first, so only one
        // action is redirected at a time.
        restore();
        int port;
        if (status == 0) {
            // Binding port 0 and then closing the socket leaves a port that was just free, so a
            // connection to it is refused as an unreachable host's would be.
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
        } else {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // Status and body go out as given, even under an error status, so the app can get
                // a good-looking JSON body with a 503.
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            port = server.getAddress().getPort();
        }
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Matched by path ending, so host and port stay those of the app's fixed URL; a
                // URI with no path goes direct.
                boolean ours = uri.getPath() != null && uri.getPath().endsWith(action);
                return Collections.singletonList(ours ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    private static MainActivity startApp() {
        // Launches through LoadingActivity, as users do, and takes the MainActivity it starts.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        return startNext(loading, MainActivity.class);
    }

    /** waitFor, with room for the app's retries: each one waits 3 s. */
    private static void waitThroughRetries(BooleanSupplier done) {
        // Catches waitFor's AssertionError on the first two timeouts and rethrows the third, so
        // the condition gets three waiting periods to span the app's 3 s retry pauses.
        for (int i = 0; ; i++) {
            try {
                waitFor(done);
                return;
            } catch (AssertionError e) {
                if (i == 2) {
                    throw e;
                }
            }
        }
    }

    /**
     * Holds once the latest toast has exactly this text; earlier toasts are not looked at.
     */
    private static BooleanSupplier toast(String text) {
        return () -> text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE);
    }

    /** What the stub server answers the form posted to the URL, as the app would be answered. */
    private static JSONObject stub(String url, String form) throws Exception {
        // Goes through the current ProxySelector, so it must run before answer redirects the
        // action; in the first test it does, being evaluated as answer's argument.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Read as UTF-8 JSON; an error status makes getInputStream throw IOException.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Counts forms that contain part as a substring, one per form however often it occurs.
     */
    private static int count(List<String> forms, String part) {
        int n = 0;
        for (String form : forms) {
            n += form.contains(part) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aListRefreshAnsweredWithAnErrorStatusIsTriedSixTimesThenGivenUp() throws Exception {
        // The body is a good list: only the status says the answer failed.
        answer("getParityList.action", 503, stub(LIST, "cid=0&curpage=0&cattitlebarIndex=0").toString());
        // Started after the redirect, so tab 0's first refresh already meets the 503.
        MainActivity main = startApp();
        waitThroughRetries(toast(GIVE_UP));
        // The first try and five retries make six requests, counted through the tab 0 form.
        assertEquals(6, count(asked, "cattitlebarIndex=0"));
        BaseListView list = MainActivity.listViews.get(0);
        // Given up, the list stays empty.
        assertEquals(0, list.getArrayAdapter().getCount());

        // Given up, the list takes a new pull: once the server answers, it fills.
        restore();
        main.onRefresh(0);
        waitFor(() -> list.getArrayAdapter().getCount() > 0);
    }

    @Test
    public void aPageAnsweredWithABodyThatIsNotJsonIsTriedFourTimesThenGivenUp() throws Exception {
        MainActivity main = startApp();
        BaseListView list = MainActivity.listViews.get(0);
        // The first page must show before the redirect, so the failed load can be seen to leave it
        // unchanged.
        waitFor(() -> list.getArrayAdapter().getCount() > 0);
        int shown = list.getArrayAdapter().getCount();
        answer("getParityList.action", 200, "<html><body>Service Unavailable</body></html>");
        main.onLoadMore(1, 0); // as the list asks when scrolled to its end
        waitThroughRetries(toast(GIVE_UP));
        // A page load gives up after four tries, two fewer than a refresh.
        assertEquals(4, count(asked, "curpage=1"));
        assertEquals(shown, list.getArrayAdapter().getCount());
        assertFalse(list.isLoadingMore); // the next scroll may load again
    }

    @Test
    public void listAnswersShowTheirProductsInTheTabTheyNameAndAnEmptyResultSaysSo() throws Exception {
        MainActivity main = startApp();
        JSONObject tab0 = stub(LIST, "cid=0&curpage=0&cattitlebarIndex=0");
        JSONArray products = tab0.getJSONArray("resultlist");
        BaseListView list = MainActivity.listViews.get(0);
        // Waits for the adapter to hold every product and for more than one row view to be laid
        // out, since the rows are read from the list's child views.
        waitFor(() -> list.getArrayAdapter().getCount() == products.length() && list.getChildCount() > 1);
        // A row shows the product's fields: title and subtitle, ding | cai, comments, mall.
        JSONObject first = products.getJSONObject(0);
        String row = first.getString("title") + " " + first.getString("subtitle") + "\n" + first.getInt("ding") + " | "
                + first.getInt("cai") + "\n" + first.getInt("comments") + "\n" + first.getString("mallName") + "\n";
        String rows = "";
        // Each row's texts are bracketed, so the contains check matches one whole row and not text
        // spanning two.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += "[" + texts(list.getChildAt(i)) + "]";
        }
        assertTrue(rows, rows.contains("[" + row + "]"));

        // The answer for tab 2 names its tab and fills that one.
        String tab2 = stub(LIST, "cid=0&curpage=0&cattitlebarIndex=2")
                .getJSONArray("resultlist").getJSONObject(0).getString("title");
        // Refreshing tab 2 must fill tab 2's own adapter while tab 0 keeps its first product,
        // showing an answer goes to the tab it names.
        main.onRefresh(2);
        ArrayAdapter pairs = MainActivity.listViews.get(2).getArrayAdapter();
        waitFor(() -> pairs.getCount() > 0);
        assertEquals(tab2, ((PostInfo) pairs.getItem(0)).getTitle());
        assertEquals(first.getString("title"), ((PostInfo) list.getArrayAdapter().getItem(0)).getTitle());

        // A search that finds nothing (pageCount 0) says so.
        main.searchBarInput.setText("无此商品");
        main.searchBarInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty hint lives on the page of the current tab.
        View page = main.categoryPages.get(MainActivity.currentPosition);
        waitFor(() -> page.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals("没有搜索到关于 无此商品 的结果。", ((TextView) page.findViewById(R.id.emptyHint)).getText().toString());
    }

    @Test
    public void aLoginFailsOnAWrongPasswordAndOnAnUnreachableHost() throws Exception {
        // The first attempt reaches the normal server, and the toast shows this password is
        // refused.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText("user@example.com");
        login.passwordInput.setText("wrong-password");
        login.findViewById(R.id.login_button).performClick();
        waitFor(toast("登陆失败，错误的用户名或密码"));

        // Status 0 sends the sign-in action to a closed port, so the body is never used.
        answer("Award/Invoke/Sign", 0, null);
        login.passwordInput.setText("secret123");
        login.findViewById(R.id.login_button).performClick();
        waitFor(toast("网速不给力，稍后再试"));
        // An unreachable host leaves the login screen open and stores no sign key.
        assertFalse(login.isFinishing());
        assertEquals("", preferences().getString("USER_SIGN_KEY", ""));
    }

    @Test
    public void versionInfoWithoutAVersionShowsTheServerError() throws Exception {
        // An answer with errcode 1 and no version, served under status 200.
        answer("initInfo.action", 200, "{\"errcode\":1,\"msg\":\"maintenance\"}");
        MainActivity main = startApp();
        String error = main.getString(R.string.server_error_content);
        // Polled until the latest dialog is showing and holds the server error text from
        // resources.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(error);
        });
    }

    @Test
    public void aCommentIsRefusedOnAnExpiredKeyAndCanBeSentAgainAfterAnErrorStatus() throws Exception {
        // A nickname and a sign key are stored, so the screen submits as a signed-in user.
        preferences().edit().putString("USER_NICK", "测试用户").putString("USER_SIGN_KEY", "expired0key").commit();
        CommentEditActivity edit = Robolectric.buildActivity(CommentEditActivity.class,
                new Intent().putExtra("product_id", 1002)).setup().get();
        edit.contentEdit.setText("热水器加热很快，值得买。");
        edit.submitButton.performClick();
        // errcode 2: the key has expired, so the user is sent to sign in again.
        waitFor(toast("已过期,请重新登录"));
        // The expired key is removed from the preferences.
        assertFalse(preferences().contains("USER_SIGN_KEY"));
        startNext(edit, LoginActivity.class);

        // The key is put back so the second screen submits again, this time meeting a 502.
        preferences().edit().putString("USER_SIGN_KEY", "expired0key").commit();
        answer("Award/Invoke/Comment", 502, "bad gateway");
        edit = Robolectric.buildActivity(CommentEditActivity.class, new Intent().putExtra("product_id", 1002)).setup().get();
        edit.contentEdit.setText("热水器加热很快，值得买。");
        edit.submitButton.performClick();
        waitFor(toast("当前网速不给力，稍后再试"));
        // After the failure the submit button is clickable and enabled again, so the user can send
        // once more.
        assertTrue(edit.submitButton.isClickable() && edit.submitButton.isEnabled());
    }

    @Test
    public void aProductAnsweredWithAnErrorStatusIsTriedAgainWhileTheScreenAnswersThenOffersARetry() throws Exception {
        answer("getProductByPid.action", 503, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("productId", Integer.valueOf(2003)).putExtra("from_id", 1);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The first request arrives once setup has run.
        waitFor(() -> asked.size() == 1);
        // The second try comes 3 s after the first, without holding the main thread meanwhile.
        long start = System.currentTimeMillis();
        waitFor(() -> asked.size() == 2);
        // start is taken after the first request, so 2500 ms bounds only the wait for the second.
        assertTrue(System.currentTimeMillis() - start < 2500);
        waitFor(() -> "网络不给力，点击重试。".equals(details.loadingText.getText().toString()));
        // The retry offer comes after six requests in all.
        assertEquals(6, asked.size());

        restore();
        // With the redirect gone, a tap on the loading layout loads again, and a set dingText
        // shows the product view was filled.
        details.loadingLayout.performClick();
        waitFor(() -> details.dingText != null);
    }

    @Test
    public void aPushedProductTheServerLacksShowsADataError() {
        Context app = RuntimeEnvironment.getApplication();
        // A P- message with an id the server has no product for; the details it opens show a data
        // error rather than the network text.
        app.sendBroadcast(new Intent("com.igexin.sdk.action.stubappid").setPackage(app.getPackageName())
                .putExtra("action", 10001).putExtra("payload", "P-999999".getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, opened).setup().get();
        waitFor(() -> "数据异常，点击重试...".equals(details.loadingText.getText().toString()));
        // The loading layout keeps a click listener, so the user can try again.
        assertTrue(details.loadingLayout.hasOnClickListeners());
    }
}
