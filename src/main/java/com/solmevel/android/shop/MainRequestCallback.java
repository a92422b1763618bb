package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.net.client.ApiCallback;
import com.solmevel.android.tsdxb.net.client.ApiResponse;

final class MainRequestCallback extends ApiCallback {
    final MainActivity activity;

    MainRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        try {
            // Parse errors are only logged and mainCallback is skipped. Network failures below are
            // also only logged, with no retry.
            activity.mainCallback.onResult(ResponseDecoder.getInstance().parseMain(response.getBody()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
    }
}
