/*
 * Implements sendReq by adding each request to the public sent list and returning true, so a test
 * can read the requests back in the order they were sent.
 */
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

/** The WeChat API handle of the stand-in, keeping each request the app sends, for the share tests. */
public class RecordingApi implements IWXAPI {
    public final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

    @Override
    public boolean sendReq(SendMessageToWX.Req req) {
        sent.add(req);
        return true;
    }
}
