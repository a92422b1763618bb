/*
 * Toggles the main screen's exit dialog on each click, dismissing it when it is showing and
 * showing it otherwise.
 */
package com.solmevel.android.shop;

import android.view.View;

final class MainDialogToggleListener implements View.OnClickListener {
    final MainActivity activity;

    MainDialogToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if(activity.exitDialog.isShowing())
            activity.exitDialog.dismiss();
        else
            activity.exitDialog.show();
    }
}
