package com.tencent.weibo.sdk.android.c;

/**
 * Stand-in for the Tencent Weibo SDK's request callback (obfuscated name, the type of d's
 * constructor argument); not the vendor's code. b.run() hands it the decoded result, a
 * com.tencent.weibo.sdk.android.b.e.
 */
public interface a_2 {
    void a(Object result);
}
