package com.tencent.weibo.sdk.android.c;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the Tencent Weibo SDK's request runner (obfuscated name), the superclass of d; not
 * the vendor's code. A subclass sets host a, port b_3, path c, HTTP method d and callback f,
 * prepares the request in a(v) and decodes the answer in a(InputStream). run() sends the request
 * with HttpURLConnection (the parameters e_3 go into the query for a non-POST request; a POST
 * sends the body a(v) sets) and hands the decoded result to f, or a failed
 * com.tencent.weibo.sdk.android.b.e holding the error text.
 * Setting: the host is replaced by the system property tencent.weibo.host (default 127.0.0.1)
 * and the port by tencent.weibo.port (default b_3), so a subclass's fixed address is never called.
 */
public abstract class b implements Runnable {
    protected String a;
    protected int b_3;
    protected String c;
    protected String d;
    protected final StringBuffer e_3 = new StringBuffer();
    protected a_2 f;

    protected abstract void a(a.a.a.b.v message) throws UnsupportedEncodingException;

    protected abstract Object a(InputStream inputStream) throws Exception;

    /** Adds a request parameter, form-encoded into e_3. */
    public final void a(String name, String value) throws UnsupportedEncodingException {
        if (e_3.length() > 0) {
            e_3.append('&');
        }
        e_3.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    public final void run() {
        Object result;
        try {
            boolean post = "POST".equals(d);
            a.a.a.b.v message = post ? new a.a.a.b.c.f() : new a.a.a.b.v();
            a(message);
            String host = System.getProperty("tencent.weibo.host", "127.0.0.1");
            int port = Integer.getInteger("tencent.weibo.port", b_3);
            String url = "http://" + host + ":" + port + (c.startsWith("/") ? c : "/" + c);
            if (!post && e_3.length() > 0) {
                url += "?" + e_3;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(d == null ? "GET" : d);
            for (Map.Entry<String, String> header : message.headers().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (post) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                a.a.a.b.c.a_2 body = ((a.a.a.b.c.f) message).body();
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                if (body != null) {
                    out.write(body.bytes());
                }
                out.close();
            }
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream()
                    : connection.getInputStream();
            result = a(in);
            connection.disconnect();
        } catch (Exception e) {
            Log.w("weibo", "request failed", e);
            com.tencent.weibo.sdk.android.b.e failed = new com.tencent.weibo.sdk.android.b.e();
            failed.b(false);
            failed.a(String.valueOf(e));
            result = failed;
        }
        if (f != null) {
            f.a(result);
        }
    }
}
