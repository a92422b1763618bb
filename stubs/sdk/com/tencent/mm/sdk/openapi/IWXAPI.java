package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's API handle, with only the member the app calls; not the vendor's
 * code.
 */
public interface IWXAPI {
    boolean sendReq(SendMessageToWX.Req req);
}
