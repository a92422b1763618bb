/*
 * Opens the settings editor activity from the main screen on click, with the same scale-in and
 * scale-out transition used for the comment editor.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

final class MainSettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), SettingEditActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_in_float, R.anim.scale_out_float);
    }
}
