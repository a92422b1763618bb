/*
 * Opens the font settings screen from the settings screen with the slide-in-from-right transition.
 * No extras are passed to it.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

/**
 * 打开字体设置
 * 
 */
final class SettingFontOpenListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingFontOpenListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(view.getContext(), SettingFontEditActivity.class);
		activity.startActivity(intent);
        // This must follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
	}
}
