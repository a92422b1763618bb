/*
 * On confirm, prepares a fresh spinner progress dialog in the activity. It then asks the activity
 * to download the package named by AndroidApplication.apkName.
 */
package com.solmevel.android.shop;

import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 下载确认
 * 
 */
final class SettingDownloadConfirmListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	SettingDownloadConfirmListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// A new dialog is made for each confirm, so the done and failure paths cancel the dialog
		// of this download.
		activity.updateProgressDialog = new ProgressDialog(activity);
		activity.updateProgressDialog.setTitle("正在下载");
		activity.updateProgressDialog.setMessage("请稍候...");
		activity.updateProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The package name is appended to a fixed base address.
		String url = "https://download.example/android_app/" + AndroidApplication.apkName;
		activity.downloadApk(url);
	}
}
