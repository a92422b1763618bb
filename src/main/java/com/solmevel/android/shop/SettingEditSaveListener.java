/*
 * Pushes the edited settings through the activity's static sync, then closes it, so the sync runs
 * before the activity finishes.
 */
package com.solmevel.android.shop;

import android.view.View;

/**
 * 交由设置编辑页处理后关闭页面
 * 
 */
final class SettingEditSaveListener implements View.OnClickListener {
	final SettingEditActivity activity;

	SettingEditSaveListener(SettingEditActivity settingEditActivity) {
		activity = settingEditActivity;
	}

	@Override
	public void onClick(View view) {
		SettingEditActivity.syncPushSettings(activity);
		activity.finish();
	}
}
