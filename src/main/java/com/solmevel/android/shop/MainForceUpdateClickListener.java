/*
 * Starts a forced Umeng update check, first disabling the check button and showing the progress
 * bar. MainUpdateListener later hides the bar, and the button is re-enabled on a no-update result
 * or a dialog choice.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

final class MainForceUpdateClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainForceUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.checkUpdateButton.setEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        UmengUpdateAgent.forceUpdate(view.getContext());
    }
}
