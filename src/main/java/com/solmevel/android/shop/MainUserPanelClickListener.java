/*
 * Handles clicks for both the register and login views of the main screen, choosing the target
 * activity from the clicked view's id and launching it with the default transition.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

final class MainUserPanelClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainUserPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The register view opens the register screen, the login view the login screen.
        Intent intent = new Intent();
        // Any id other than user_register_button falls through to LoginActivity, not only the
        // login view.
        if(view.getId() == R.id.user_register_button)
            intent.setClass(view.getContext(), RegisterActivity.class);
        else
            intent.setClass(view.getContext(), LoginActivity.class);
        activity.startActivity(intent);
    }
}
