/*
 * Handles the server's reply to a comment submission that CommentSubmitListener started after it
 * disabled the submit button. On a reply, the button is enabled again first. The body is then
 * decoded with ResponseDecoder and passed to the activity's callback. On a network error, the user
 * sees a toast and the button is enabled again, so the user can retry in every case.
 */
package com.solmevel.android.shop;

import android.widget.Toast;

import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

/**
 * 反馈评论提交回调
 */
final class CommentSubmitCallback extends ApiCallback {
    final CommentEditActivity activity;

    CommentSubmitCallback( final CommentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        // Any answer makes the button usable again, so the user can resubmit after an error code.
        this.activity.submitButton.setEnabled(true);
        this.activity.submitButton.setClickable(true);
        try {
            // An exception from decoding or from the activity's callback is printed and swallowed,
            // so a bad body never reaches the caller.
            this.activity.callback.onResult(ResponseDecoder.getInstance().decode(response.getBody()));
        } catch (Exception ex) {
            ex.printStackTrace();
            this.activity.submitButton.setClickable(true);
        }
    }

    @Override
    public final void onError(Exception ex) {
        Toast.makeText(this.activity.getApplicationContext(), "当前网速不给力，稍后再试",
                Toast.LENGTH_SHORT).show();
        this.activity.submitButton.setClickable(true);
        this.activity.submitButton.setEnabled(true);
    }
}
