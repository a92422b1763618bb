package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's API factory under the obfuscated name the app calls; not the
 * vendor's code. a(Context, appId) gives the API handle b.
 */
public class e {
    public static b a(Context context, String appId) {
        return new b(appId);
    }
}
