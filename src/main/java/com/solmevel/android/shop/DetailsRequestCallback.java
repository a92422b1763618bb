package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

/**
 * Callback for the product details request. A failure is retried automatically until pageIndex
 * reaches 5, and after that the user can retry by tapping.
 */
final class DetailsRequestCallback extends ApiCallback {
    final DetailsActivity activity;

    DetailsRequestCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        try {
            // Decoding errors are only logged, so responseCallback is never called for that
            // response.
            activity.responseCallback.onResult(ResponseDecoder.getInstance().parseDetails(response.getBody()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Each failure raises pageIndex, waits 3 seconds and reloads. Once pageIndex is at 5, the
        // loading layout becomes tappable instead.
        if (activity.pageIndex < 5) {
            activity.pageIndex++;
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            activity.loadProduct();
            return;
        }
        activity.loadingText.setText("网络不给力，点击重试。");
        activity.loadingLayout.setOnClickListener(activity.retryClickListener);
    }
}
