package com.solmevel.android.shop;

import android.view.View;

final class LoginRetryClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRetryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the retry to the static login helper with this screen.
     */
    public final void onClick(View view) {
        LoginActivity.login(activity);
    }
}
