package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's WXWebpageObject, with the field the app sets; not the vendor's
 * code.
 */
public class WXWebpageObject {
    public String webpageUrl;
}
