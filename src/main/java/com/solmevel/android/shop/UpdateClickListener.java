/*
 * Forwards a click to SettingActivity.checkUpdate with the activity given at construction; the
 * clicked view is not used.
 */
package com.solmevel.android.shop;

import android.view.View;

/**
 * 检查更新
 * 
 */
final class UpdateClickListener implements View.OnClickListener {
	final SettingActivity activity;

	UpdateClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		SettingActivity.checkUpdate(activity);
	}
}
