/*
 * Cancel button of the download prompt. It dismisses the dialog and starts no download.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;

/**
 * 下载取消
 * 
 */
final class SettingDownloadCancelListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	SettingDownloadCancelListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
