package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's API handle under the obfuscated name the app uses; not the
 * vendor's code. sendReq sends nothing outside and answers true.
 */
public class b {
    final String appId;

    b(String appId) {
        this.appId = appId;
    }

    public boolean sendReq(SendMessageToWX.Req req) {
        return true;
    }
}
