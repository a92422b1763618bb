package com.tencent.weibo.sdk.android.network;

/**
 * Stand-in for the Tencent Weibo SDK's request callback (the type of HttpReqWeiBo's constructor
 * argument); not the vendor's code. HttpReq.run() hands it the decoded result, a ModelResult.
 */
public interface HttpCallback {
    void onResult(Object result);
}
