/*
 * Runs a JDK HttpServer on a free local port and points HttpReqWeiBo at it through the
 * tencent.weibo.port system property. Before each test the server is started, and after each test
 * it is stopped and the property cleared. request() registers the body to answer for a path, runs
 * the request on the test thread and checks the recorded post. It then returns the ModelResult
 * passed to the callback. The tests check how each resultType, from 0 to 4, shapes the decoded
 * answer, and that token text and error answers are handled before any result type applies.
 */
package com.tencent.weibo.sdk.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmevel.android.shop.AppTest;
import com.sun.net.httpserver.HttpServer;
import com.tencent.weibo.sdk.android.model.BaseVO;
import com.tencent.weibo.sdk.android.model.ModelResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Tencent Weibo request HttpReqWeiBo posts its parameters and decodes the answer by its result
 * type. The answers come from a server this test runs on this machine (tencent.weibo.port).
 */
public class WeiboRequestTest extends AppTest {
    /** What the server answers, by path; the form each path was posted, and its two headers. */
    private final Map<String, String> answers = new ConcurrentHashMap<String, String>();
    /**
     * Concurrent maps, because the server's handler thread writes and reads them while the test
     * thread does the same.
     */
    private final Map<String, String> posted = new ConcurrentHashMap<String, String>();
    private HttpServer server;

    /** An item of the answers; HttpReqWeiBo builds these from the JSON fields of the same names. */
    public static class Item extends BaseVO {
        public String name;
        public int count;
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Records one line for each path: method, URL-decoded body, Charset header and
            // lowercased Connection header; a missing Connection header becomes null through
            // String.valueOf.
            posted.put(path, exchange.getRequestMethod() + " "
                    + URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8")
                    + " | " + exchange.getRequestHeaders().getFirst("Charset")
                    + " " + String.valueOf(exchange.getRequestHeaders().getFirst("Connection")).toLowerCase());
            // answers must hold the path before the request arrives; request() puts it there
            // first.
            byte[] body = answers.get(path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set after start, because the bound port is only known once the server runs.
        System.setProperty("tencent.weibo.port", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stop() {
        // Cleared so that later tests in the same JVM do not send requests to a stopped server.
        System.clearProperty("tencent.weibo.port");
        server.stop(0);
    }

    /** Posts one parameter to the path that answers body, decoding with the result type. */
    private ModelResult request(String path, String body, Integer resultType) throws Exception {
        answers.put(path, body);
        // A one-slot array, because the anonymous callback can only write through a final
        // reference.
        final ModelResult[] result = new ModelResult[1];
        HttpReqWeiBo request = new HttpReqWeiBo(RuntimeEnvironment.getApplication(), path, new HttpCallback() {
            public void onResult(Object r) {
                result[0] = (ModelResult) r;
            }
        }, Item.class, "POST", resultType);
        request.addParam("content", "你好 weibo");
        // run() is called on this thread and result[0] is read right after it, so the callback is
        // expected to have fired before run returns.
        request.run();
        // Checks the form body, the UTF-8 charset header and a keep-alive connection in one
        // string, so a change in any of them fails here.
        assertEquals("POST content=你好 weibo | UTF-8 keep-alive", posted.get(path));
        return result[0];
    }

    @Test
    public void tokenTextAndErrorAnswersComeBeforeTheResultType() throws Exception {
        String token = "access_token=7f3a&expires_in=604800&openid=ABC";
        ModelResult answer = request("/oauth2/token", token, 2);
        assertEquals(token, answer.getObj());

        // An errcode of "4" makes the answer a failure: msg becomes the error message and no
        // object is decoded, even though result type 2 is asked for.
        answer = request("/t/add", "{\"errcode\":\"4\",\"msg\":\"content too long\"}", 2);
        assertFalse(answer.isSuccess());
        assertEquals("content too long", answer.getError_message());
        assertNull(answer.getObj());
    }

    @Test
    public void successfulAnswersAreDecodedByResultType() throws Exception {
        String one = "{\"errcode\":0,\"msg\":\"ok\",\"name\":\"first\",\"count\":3}";
        // 2: one object
        ModelResult answer = request("/user/info", one, 2);
        assertTrue(answer.isSuccess());
        Item item = (Item) answer.getObj();
        assertEquals("first", item.name);
        assertEquals(3, item.count);

        // 0: the object as a list of one
        answer = request("/user/list", one, 0);
        assertTrue(answer.isSuccess());
        assertEquals(1, answer.getList().size());
        assertEquals("first", ((Item) answer.getList().get(0)).name);

        // 1: a page of items with its numbers
        answer = request("/statuses/page", "{\"errcode\":\"0\",\"msg\":\"ok\",\"array\":[{\"name\":\"a\",\"count\":1},"
                + "{\"name\":\"b\",\"count\":2}],\"total\":12,\"p\":2,\"ps\":2,\"isLastPage\":false}", 1);
        // The page's items come from array, and total, p, ps and isLastPage are copied into the
        // result as they stand.
        List items = answer.getList();
        assertEquals(2, items.size());
        assertEquals("b", ((Item) items.get(1)).name);
        assertEquals(2, ((Item) items.get(1)).count);
        assertEquals(12, answer.getTotal());
        assertEquals(2, answer.getP());
        assertEquals(2, answer.getPs());
        assertFalse(answer.isLastPage());

        // 3: an object with its result_list of items
        answer = request("/friends/list", "{\"errcode\":0,\"msg\":\"ok\",\"name\":\"top\",\"count\":1,"
                + "\"result_list\":[{\"name\":\"x\",\"count\":5}]}", 3);
        assertEquals("top", ((Item) answer.getObj()).name);
        assertEquals(5, ((Item) answer.getList().get(0)).count);

        // 4: the JSON itself
        answer = request("/raw", one, 4);
        assertTrue(answer.isSuccess());
        assertEquals("first", ((JSONObject) answer.getObj()).getString("name"));
    }
}
