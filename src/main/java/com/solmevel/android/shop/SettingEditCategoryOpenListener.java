/*
 * Opens the category settings screen from the settings editor with the slide-in-from-right
 * transition. No extras are passed to it.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

/**
 * 打开版块设置
 * 
 */
final class SettingEditCategoryOpenListener implements View.OnClickListener {
	final SettingEditActivity activity;

	SettingEditCategoryOpenListener(SettingEditActivity settingEditActivity) {
		activity = settingEditActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(view.getContext(), SettingEditCategoryActivity.class);
		activity.startActivity(intent);
        // This must follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
	}
}
