package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's WXMediaMessage, with only the fields the app sets; not the
 * vendor's code.
 */
public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    /**
     * In the WeChat SDK this field is typed IMediaObject.
     */
    public Object mediaObject;
}
