/*
 * Opens SettingActivity over MainActivity on click and swaps the default transition for a
 * scale-in/scale-out pair.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

/**
 * The menu header's user settings button.
 */
final class HeaderButtonOneListener implements View.OnClickListener {
    final MainActivity activity;

    HeaderButtonOneListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), SettingActivity.class);
        activity.startActivity(intent);
        // Must follow startActivity so the scale animations apply to this launch instead of the
        // default one.
        activity.overridePendingTransition(R.anim.scale_in_float, R.anim.scale_out_float);
    }
}
