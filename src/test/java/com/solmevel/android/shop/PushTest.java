/*
 * Checks the push settings screens, the sync of those settings to the push server, and how the app
 * handles the push SDK's broadcasts and the heartbeat service. Before each test the static push
 * state on AndroidApplication is cleared and a local HTTP listener starts; the default
 * ProxySelector sends every request for host push.example to it, and the listener turns the form
 * body plus the request path into a map and appends it to pushRequests. Tests find what one client
 * id sent through sentBy and awaitSent, which filter that shared list. After each test the earlier
 * selector is put back and the listener stopped, so later tests connect as before.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmevel.android.tsdxb.push.PushHeartService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Push settings (on/off, sound, keywords, categories), their sync to the push server and the push SDK's
 * broadcasts (client id, messages) with the heartbeat service.
 * The push server's requests are read where they arrive: the JVM's proxy selector routes push.example
 * to a listener of this test, which records each request and answers as the stub server does.
 */
public class PushTest extends AppTest {
    /**
     * Written on the HttpServer's handler thread and read on the test thread, so it is
     * synchronized; each entry is one request's decoded form fields plus a path key.
     */
    private final List<Map<String, String>> pushRequests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer pushServer;
    /**
     * The default selector from before setup: the fallback for other hosts, and what stopListening
     * puts back.
     */
    private ProxySelector previous;

    @Before
    public void listenForPushServer() throws IOException {
        // These statics outlive a single test, so they are reset here and each test starts with no
        // client id and push not ready, as the rules in nothingSentWhileOffOrWithoutClientId
        // expect.
        AndroidApplication.isReady = false;
        AndroidApplication.pushClientId = null;
        com.igexin.c.a_2.a().b(app());
        // Port 0 lets the OS pick a free port; the proxy reads the actual address back through
        // getAddress.
        pushServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pushServer.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            form.put("path", exchange.getRequestURI().getPath());
            // Each pair is split on its first = only, so a value may itself hold =; keys and
            // values are URL-decoded as UTF-8.
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            pushRequests.add(form);
            // Every request gets status 200 and errcode 0, so the app always sees its sync
            // succeed.
            byte[] reply = "{\"errcode\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        pushServer.start();
        previous = ProxySelector.getDefault();
        // Only push.example is redirected, through an HTTP proxy aimed at the listener, so the
        // app's URL stays as it is while the request lands here; every other host falls back to
        // the earlier selector.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "push.example".equals(uri.getHost())
                        ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, pushServer.getAddress()))
                        : previous.select(uri);
            }

            // A failed connection is not recorded; a test notices it as a request awaitSent never
            // gets.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void stopListening() {
        // Putting the saved selector back keeps later tests in the same JVM from routing
        // push.example to a stopped port.
        ProxySelector.setDefault(previous);
        // Delay 0 stops at once, without waiting for exchanges still running.
        pushServer.stop(0);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE);
    }

    /** The requests the push server got so far from the given client id. */
    private List<Map<String, String>> sentBy(String clientId) {
        // Streaming a synchronized list is not covered by its own lock, so its monitor is held
        // while copying; the result is a snapshot that later requests do not change.
        synchronized (pushRequests) {
            return pushRequests.stream().filter(r -> clientId.equals(r.get("clientid"))).collect(Collectors.toList());
        }
    }

    /** Waits, running the looper, for the given client's n-th request to the push server and returns it. */
    private Map<String, String> awaitSent(String clientId, int n) {
        // n counts from 1, so awaitSent(id, 2) waits for the second request from that id and
        // returns index 1; waitFor ends the test with an AssertionError if it never arrives.
        waitFor(() -> sentBy(clientId).size() >= n);
        return sentBy(clientId).get(n - 1);
    }

    /** Sends a broadcast as the push SDK does: its action, the "action" code and the code's extra. */
    private static void pushSdkBroadcast(int action, String key, Object value) {
        // setPackage makes the broadcast explicit to this app, so only its own receivers for that
        // action get it.
        Intent intent = new Intent("com.igexin.sdk.action.stubappid").setPackage(app().getPackageName());
        intent.putExtra("action", action);
        // Payloads travel as byte arrays, client ids as strings; any other value type fails the
        // String cast.
        if (value instanceof byte[]) {
            intent.putExtra(key, (byte[]) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        app().sendBroadcast(intent);
        // Idling the main looper delivers the broadcast and runs what its receiver posts, so the
        // caller can check the results right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingEditActivity pushSettings() {
        // A new activity on each call, built through setup so its views show the stored
        // preferences; pushOnOffAndSound uses a second one to check that a change was stored.
        return Robolectric.buildActivity(SettingEditActivity.class).setup().get();
    }

    private static boolean checked(Activity screen, int id) {
        // The view with that id must be a CheckBox, or the cast throws ClassCastException.
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    /** The notification row switches push off (details hidden) and on (sound on again); the sound row switches sound. */
    @Test
    public void pushOnOffAndSound() {
        SettingEditActivity push = pushSettings();
        View details = push.findViewById(R.id.notificationDetailsLayout);
        assertTrue(checked(push, R.id.notificationCheck));
        assertEquals(View.VISIBLE, details.getVisibility());

        // Sound goes off first, so that switching push on later can show it brings sound back on.
        push.findViewById(R.id.soundRow).performClick();
        assertFalse(checked(push, R.id.soundCheck));
        assertFalse(prefs().getBoolean("SETTINGS_SOUND_ENABLED", true));

        push.findViewById(R.id.notificationRow).performClick();
        assertFalse(checked(push, R.id.notificationCheck));
        assertFalse(prefs().getBoolean("SETTINGS_NOTIFICATION_ENABLED", true));
        // Polled rather than asserted, so the details may be hidden some time after the click
        // returns; showing them again is asserted at once below.
        waitFor(() -> details.getVisibility() == View.GONE);

        push.findViewById(R.id.notificationRow).performClick();
        assertTrue(checked(push, R.id.notificationCheck));
        assertTrue(checked(push, R.id.soundCheck));
        assertTrue(prefs().getBoolean("SETTINGS_NOTIFICATION_ENABLED", false));
        assertTrue(prefs().getBoolean("SETTINGS_SOUND_ENABLED", false));
        assertEquals(View.VISIBLE, details.getVisibility());
        // A second, new settings screen reads the stored value, proving the change outlived the
        // first activity.
        assertTrue(checked(pushSettings(), R.id.notificationCheck));
    }

    /** The keyword row lists the saved keywords; one is added, one deleted after confirming, and done saves them. */
    @Test
    public void editKeywords() {
        // Keywords are stored as one string with a comma after each, so this holds the single
        // keyword 白菜价.
        prefs().edit().putString("SETTINGS_KEYWORD", "白菜价,").commit();
        SettingEditActivity push = pushSettings();
        push.findViewById(R.id.ringtoneRow).performClick();
        SettingEditKeyWordActivity keywords = startNext(push, SettingEditKeyWordActivity.class);
        ViewGroup rows = (ViewGroup) keywords.findViewById(R.id.keywords);
        // Each keyword row adds its text and a newline, so one row reads 白菜价 and a line break.
        assertEquals("白菜价\n", texts(rows));

        keywords.keywordInput.setText("手机");
        keywords.findViewById(R.id.icon).performClick();
        assertEquals("白菜价\n手机\n", texts(rows));
        // The input is cleared after an add, ready for the next keyword.
        assertEquals("", keywords.keywordInput.getText().toString());

        keywords.findViewById(1372300).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否删除关键字?"));
        // Cancelling must leave both rows; only the second tap, confirmed with bt_ok, removes 白菜价.
        confirm.findViewById(R.id.bt_cancel).performClick();
        assertEquals("白菜价\n手机\n", texts(rows));
        keywords.findViewById(1372300).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        assertEquals("手机\n", texts(rows));

        // Leaving through the back area both finishes the screen and writes the list back, now
        // just 手机 with its trailing comma.
        keywords.findViewById(R.id.title_bar_back_area).performClick();
        assertTrue(keywords.isFinishing());
        assertEquals("手机,", prefs().getString("SETTINGS_KEYWORD", null));
    }

    /** Rule: a keyword already in the list is refused with a toast, an empty one is ignored. */
    @Test
    public void duplicateKeywordIsRefused() {
        prefs().edit().putString("SETTINGS_KEYWORD", "白菜价,手机,").commit();
        SettingEditKeyWordActivity keywords = Robolectric.buildActivity(SettingEditKeyWordActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) keywords.findViewById(R.id.keywords);

        // 手机 is already stored, so adding it again brings the toast and still clears the input.
        keywords.keywordInput.setText("手机");
        keywords.findViewById(R.id.icon).performClick();
        assertEquals("已添加过该关键字~", ShadowToast.getTextOfLatestToast());
        assertEquals("", keywords.keywordInput.getText().toString());
        // A second tap, now with empty input, adds nothing: the rows stay at the two stored
        // keywords.
        keywords.findViewById(R.id.icon).performClick();
        assertEquals(2, rows.getChildCount());

        keywords.findViewById(R.id.title_bar_back_area).performClick();
        // The saved string is unchanged, so neither the duplicate nor the empty entry reached it.
        assertEquals("白菜价,手机,", prefs().getString("SETTINGS_KEYWORD", null));
    }

    /** The category row lists the categories but "all"; a tap toggles one and stores it. */
    @Test
    public void editCategories() {
        SettingEditActivity push = pushSettings();
        push.findViewById(R.id.helpRow).performClick();
        SettingEditCategoryActivity categories = startNext(push, SettingEditCategoryActivity.class);
        assertEquals("分类设置", ((TextView) categories.findViewById(R.id.actionTitle)).getText().toString());
        // Ten categories read in display order from the whole layout, with no entry for all.
        assertEquals("手机数码\n促销活动\n服饰鞋帽\n家用电器\n食品饮料\n家居生活\n个护化妆\n汽车用品\n孕婴童\n其他\n",
                texts(categories.findViewById(R.id.aboutLayout)));

        categories.findViewById(72305).performClick();
        // The checkbox read is 72200 plus 5, the numbering selectAllCategories uses for category
        // 5, and the stored flag is cat_5.
        assertTrue(checked(categories, 72205));
        assertTrue(prefs().getBoolean("cat_5", false));
        categories.findViewById(72305).performClick();
        assertFalse(checked(categories, 72205));
        // Reading with default true proves the key was written false rather than removed.
        assertFalse(prefs().getBoolean("cat_5", true));

        // notificationLayout closes the category screen.
        categories.findViewById(R.id.notificationLayout).performClick();
        assertTrue(categories.isFinishing());
    }

    /** Rule: select-all checks and stores every category (and itself), a second tap clears them all. */
    @Test
    public void selectAllCategories() {
        // With only cat_8 set, not every category is on, so select-all starts unchecked.
        prefs().edit().putBoolean("cat_8", true).commit();
        SettingEditCategoryActivity categories = Robolectric.buildActivity(SettingEditCategoryActivity.class).setup().get();
        // Category ids in display order; each one's checkbox id is 72200 plus the id, so 72218 for
        // 18.
        String[] ids = {"5", "16", "8", "4", "15", "7", "9", "12", "13", "18"};
        assertFalse(checked(categories, R.id.selectAllCheck));

        // The first pass taps to check all, the second to clear all; reading each flag with
        // default !all proves it was written, since a missing key would give the opposite value.
        for (boolean all : new boolean[]{true, false}) {
            categories.findViewById(R.id.selectAllLayout).performClick();
            assertEquals(all, checked(categories, R.id.selectAllCheck));
            for (String id : ids) {
                // The id is the assertion message, so a failure names its category.
                assertEquals(id, all, checked(categories, 72200 + Integer.parseInt(id)));
                assertEquals(id, all, prefs().getBoolean("cat_" + id, !all));
            }
        }
        // Setting all ten flags directly and building a new screen shows select-all is derived
        // from the stored flags when the screen starts.
        for (String id : ids) {
            prefs().edit().putBoolean("cat_" + id, true).commit();
        }
        assertTrue(checked(Robolectric.buildActivity(SettingEditCategoryActivity.class).setup().get(), R.id.selectAllCheck));
    }

    /**
     * Leaving the push settings page sends them to /push/init.action: client id, sound, keywords and
     * the chosen categories, category 18 standing for its whole group.
     */
    @Test
    public void pushSettingsSentToServer() {
        // A client id must be set for anything to be sent; without one
        // nothingSentWhileOffOrWithoutClientId expects silence.
        AndroidApplication.pushClientId = "client-s11";
        prefs().edit().putBoolean("cat_5", true).putBoolean("cat_18", true).putBoolean("cat_16", false)
                .putBoolean("SETTINGS_SOUND_ENABLED", false).putString("SETTINGS_KEYWORD", "白菜价,手机,").commit();
        SettingEditActivity push = pushSettings();

        // Leaving the settings screen sends them; awaitSent polls until the request reaches the
        // listener.
        push.findViewById(R.id.notificationLayout).performClick();
        assertTrue(push.isFinishing());
        Map<String, String> sent = awaitSent("client-s11", 1);
        assertEquals("/push/init.action", sent.get("path"));
        assertEquals("stubappid", sent.get("appid"));
        // Only cat_5 and cat_18 are on: 5 goes alone while 18 brings its group 3 10 11 14 18 19
        // 20, every id followed by a space; cat_16 stored false adds nothing.
        assertEquals("5 3 10 11 14 18 19 20 ", sent.get("cats"));
        // isring is 0 because sound was stored off.
        assertEquals("0", sent.get("isring"));
        assertEquals("白菜价,手机,", sent.get("keyword"));
        // The notification flag was never stored, so its default true is sent.
        assertEquals("true", sent.get("is_enable_notification"));
    }

    /** Rule: nothing is sent while push is off, nor before the push SDK gave a client id. */
    @Test
    public void nothingSentWhileOffOrWithoutClientId() throws InterruptedException {
        // First with no client id, as the @Before reset left it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.notificationLayout).performClick();
        AndroidApplication.pushClientId = "client-off";
        // Then with a client id but push stored off.
        prefs().edit().putBoolean("SETTINGS_NOTIFICATION_ENABLED", false).commit();
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.notificationLayout).performClick();

        // There is nothing to await, so the test sleeps long enough for a request to arrive if one
        // were sent; sentBy("") also catches a request whose clientid field is empty.
        Thread.sleep(1500);
        assertTrue(sentBy("").isEmpty());
        assertTrue(sentBy("client-off").isEmpty());
    }

    /**
     * Started on launch, the push SDK hands over a client id; the app keeps it and sends its settings
     * with it. Switching push off stops the SDK, switching it on starts it again and sends them again.
     */
    @Test
    public void pushStartGivesClientIdAndStops() {
        // Launching LoadingActivity starts the push SDK; idling the looper delivers the client id
        // it hands back.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The id is read from the SDK's own preference file under key clientid, so the test never
        // assumes its value.
        String clientId = app().getSharedPreferences("getui_stand_in", 0).getString("clientid", null);
        assertEquals(clientId, AndroidApplication.pushClientId);
        assertTrue(AndroidApplication.isReady);
        assertEquals("/push/init.action", awaitSent(clientId, 1).get("path"));

        SettingEditActivity push = pushSettings();
        push.findViewById(R.id.notificationRow).performClick();
        // Switching off is polled until isReady falls.
        waitFor(() -> !AndroidApplication.isReady);
        // Switching on again sets isReady by the time the looper is idle and sends a second
        // settings request with the same id.
        push.findViewById(R.id.notificationRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AndroidApplication.isReady);
        awaitSent(clientId, 2);
    }

    /** A push message "P-<id>" opens that product's details, which load it from the server. */
    @Test
    public void productMessageOpensDetails() {
        // Sent as the SDK would send a message, the payload as UTF-8 bytes under payload.
        pushSdkBroadcast(10001, "payload", "P-1001".getBytes(StandardCharsets.UTF_8));

        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The digits after P- arrive as a serializable Integer, so they equal 1001 only as an
        // Integer; from_id comes as 1.
        assertEquals(1001, opened.getSerializableExtra("productId"));
        assertEquals(1, opened.getIntExtra("from_id", 0));
        // NEW_TASK is needed because the start goes through the application context rather than an
        // activity.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, opened).setup().get();
        // The title appears only once the details are loaded, so it is polled.
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("小米2S 16G 智能手机"));
    }

    /** Rule: other payloads open the jump link of their text after the dash in a browser. */
    @Test
    public void otherMessagesOpenLink() {
        // H-2001 has a dash and hello has none; both open the jump URL in a browser, but only the
        // dashed one is checked for its exact ending, 2001 being its text after the dash.
        for (String payload : new String[]{"H-2001", "hello"}) {
            pushSdkBroadcast(10001, "payload", payload.getBytes(StandardCharsets.UTF_8));
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue(opened.getDataString().startsWith("http://www.shop.example/hot/jump/"));
            if (payload.contains("-")) {
                assertEquals("http://www.shop.example/hot/jump/2001", opened.getDataString());
            }
        }
    }

    /** The live threads that run a heartbeat. */
    private static long heartbeats() {
        // Counts live threads with a stack frame of a class whose name ends in .HeartbeatTask; it
        // sees only threads alive at the moment of the call.
        return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().endsWith(".HeartbeatTask"))).count();
    }

    /**
     * The client id starts the heartbeat service, which beats on one thread however often it is
     * started; destroyed, it ends that thread and asks to be started again.
     */
    @Test
    public void heartbeatService() throws InterruptedException {
        // Handing over a client id stores it and starts the heartbeat service, read back from the
        // next started service.
        pushSdkBroadcast(10002, "clientid", "client-s14");
        assertEquals("client-s14", AndroidApplication.pushClientId);
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(PushHeartService.class.getName(), started.getComponent().getClassName());

        // Two start commands, with start ids 1 and 2, check that a repeated start adds no second
        // beating thread.
        ServiceController<PushHeartService> service = Robolectric.buildService(PushHeartService.class).create()
                .startCommand(0, 1).startCommand(0, 2);
        waitFor(() -> heartbeats() > 0);
        // The sleep gives a second thread time to appear, if one were started, before exactly one
        // is counted.
        Thread.sleep(300);
        assertEquals(1, heartbeats());
        service.destroy();
        waitFor(() -> heartbeats() == 0);
        // Once destroyed, the service asks to be started again with action HeartService.
        assertEquals("HeartService", shadowOf(app()).getNextStartedService().getAction());
    }
}
