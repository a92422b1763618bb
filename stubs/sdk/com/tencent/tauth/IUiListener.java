package com.tencent.tauth;

import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK's IUiListener, with the callbacks the app implements; not the
 * vendor's code. Nothing in the app calls the QQ SDK, so nothing calls these.
 */
public interface IUiListener {
    void onCancel();

    void onComplete(JSONObject response);

    void onError(UiError error);
}
