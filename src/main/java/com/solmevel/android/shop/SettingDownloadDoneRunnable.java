/*
 * Runnable that closes the given SettingActivity's update progress dialog, then calls that
 * activity's installApk method.
 */
package com.solmevel.android.shop;

/**
 * 下载完成
 * 
 */
final class SettingDownloadDoneRunnable implements Runnable {
	final SettingActivity activity;

	SettingDownloadDoneRunnable(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void run() {
		activity.updateProgressDialog.cancel();
		activity.installApk();
	}
}
