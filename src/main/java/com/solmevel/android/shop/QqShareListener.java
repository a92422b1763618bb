/*
 * Receives the result of a QQ share. All three callbacks have empty bodies, so completion,
 * cancellation and errors are all ignored.
 */
package com.solmevel.android.shop;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

final class QqShareListener implements IUiListener {
    final DetailsActivity activity;

    QqShareListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete(JSONObject response) {
    }

    @Override
    public final void onError(UiError error) {
    }
}
