package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

/**
 * Callback for the product details request. A failure is retried automatically until retryCount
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
            // A body that does not decode counts as a failure.
            activity.responseCallback.onResult(ResponseDecoder.getInstance().parseDetails(response.getBody()));
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Each failure raises retryCount and reloads 3 seconds later, while the screen stays
        // responsive. Once retryCount is at 5, the loading layout becomes tappable instead.
        if (activity.retryCount < 5) {
            activity.retryCount++;
            activity.handler.postDelayed(new Runnable() {
                public void run() {
                    activity.loadProduct();
                }
            }, 3000);
            return;
        }
        activity.loadingText.setText("网络不给力，点击重试。");
        activity.loadingLayout.setOnClickListener(activity.retryClickListener);
    }
}
