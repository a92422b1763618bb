/*
 * Opens the keyword settings screen from the settings editor with the slide-in-from-right
 * transition. No extras are passed to it.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

/**
 * 打开关键字设置
 * 
 */
final class SettingEditKeyWordOpenListener implements View.OnClickListener {
	final SettingEditActivity activity;

	SettingEditKeyWordOpenListener(SettingEditActivity settingEditActivity) {
		activity = settingEditActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(view.getContext(), SettingEditKeyWordActivity.class);
		activity.startActivity(intent);
        // This must follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
	}
}
