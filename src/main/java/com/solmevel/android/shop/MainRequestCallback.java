package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

import java.util.Collections;

final class MainRequestCallback extends ApiCallback {
    final MainActivity activity;

    MainRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        try {
            // A body that does not parse is a failed answer. Network failures below are only
            // logged, with no retry.
            activity.configCallback.onResult(ResponseDecoder.getInstance().parseMain(response.getBody()));
        } catch (Exception e) {
            e.printStackTrace();
            activity.configCallback.onResult(Collections.singletonMap("success", Boolean.FALSE));
        }
    }

    @Override
    public final void onError(Exception e) {
        e.printStackTrace();
    }
}
