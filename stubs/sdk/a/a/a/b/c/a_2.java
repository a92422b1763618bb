package a.a.a.b.c;

/**
 * Stand-in for the request body type (obfuscated name a.a.a.b.c.a_2) of the Tencent Weibo SDK's
 * request runner: the body's bytes; not the vendor's code.
 */
public class a_2 {
    private final byte[] bytes;

    public a_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] bytes() {
        return bytes;
    }
}
