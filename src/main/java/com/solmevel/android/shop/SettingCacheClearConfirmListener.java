/*
 * When cache clearing is confirmed, shows the activity's progress dialog and starts the thread
 * that deletes the cache and then dismisses the dialog.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;

/**
 * 确认清除缓存事件
 * 
 */
final class SettingCacheClearConfirmListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	SettingCacheClearConfirmListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.clearCacheDialog.show();
		// The deletion runs off the UI thread, so the click returns at once.
		new SettingCacheClearThread(this).start();
	}
}
