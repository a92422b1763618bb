package a.a.a.b;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the HTTP request type (obfuscated name a.a.a.b.v) that the Tencent Weibo SDK's
 * request runner hands to com.tencent.weibo.sdk.android.c.d; not the vendor's code. It carries
 * request headers; c(String, String) adds one. headers() is what the stand-in runner sends.
 */
public class v {
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public void c(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> headers() {
        return headers;
    }
}
