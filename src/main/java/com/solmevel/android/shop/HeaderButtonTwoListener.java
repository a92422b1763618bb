package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

/**
 * The menu header's notification button: opens the push settings.
 */
final class HeaderButtonTwoListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    HeaderButtonTwoListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), SettingEditActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_in_float, R.anim.scale_out_float);
    }
}
