package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

final class MainRequestCallback extends ApiCallback {
    final MainActivity activity;

    MainRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        try {
            // Parse errors are only logged and mainCallback is skipped. Network failures below are
            // also only logged, with no retry.
            activity.mainCallback.onResult(ResponseDecoder.getInstance().parseMain(response.getBody()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        e.printStackTrace();
    }
}
