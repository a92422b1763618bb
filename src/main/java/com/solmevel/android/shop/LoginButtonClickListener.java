/*
 * Closes the login screen through LoginActivity.close() when clicked, without attempting a login.
 */
package com.solmevel.android.shop;

import android.view.View;

final class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.close();
    }
}
