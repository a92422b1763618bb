package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's API factory; not the vendor's code. createWXAPI(Context, appId)
 * gives an API handle whose sendReq sends nothing outside and answers true.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean sendReq(SendMessageToWX.Req req) {
                // WeChat's real handle answers false when the request cannot go.
                return true;
            }
        };
    }
}
