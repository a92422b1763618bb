/*
 * Handles the login request's outcome by decoding the response body and passing it to the
 * activity's loginCallback. A decode failure and a network error both end in the same short toast,
 * with no retry.
 */
package com.solmevel.android.shop;

import android.widget.Toast;

import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

final class LoginRequestCallback extends ApiCallback {
    final LoginActivity activity;

    LoginRequestCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        try {
            // A parse error skips loginCallback and shows the failure text instead.
            this.activity.loginCallback.onResult(ResponseDecoder.getInstance().parseLogin(response.getBody()));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "网速不给力，稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Exception e) {
        // Network errors show the same text as a decode failure, so the user sees one message for
        // both.
        Toast.makeText(this.activity.getApplicationContext(), "网速不给力，稍后再试", Toast.LENGTH_SHORT).show();
    }
}
