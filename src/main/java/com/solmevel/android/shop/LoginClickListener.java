/*
 * Opens LoginActivity from SettingActivity on click, with the new screen entering from the right
 * as the settings page leaves to the left.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

/**
 * 打开登陆页面
 * 
 */
final class LoginClickListener implements View.OnClickListener {
	final SettingActivity activity;

	LoginClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(view.getContext(), LoginActivity.class);
		activity.startActivity(intent);
        // Placed right after startActivity so the slide pair replaces the default transition for
        // this launch.
        activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
	}
}
