package a.a.a.b.c;

import a.a.a.b.v;

/**
 * Stand-in for the POST request type (obfuscated name a.a.a.b.c.f) of the Tencent Weibo SDK's
 * request runner; not the vendor's code. a(a_2) sets the body; body() is what the stand-in runner
 * sends.
 */
public class f extends v {
    private a_2 body;

    public void a(a_2 body) {
        this.body = body;
    }

    public a_2 body() {
        return body;
    }
}
