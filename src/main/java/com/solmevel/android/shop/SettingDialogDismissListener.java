/*
 * Dialog button that only dismisses its dialog. Nothing in the activity is changed.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;

/**
 * 去除对话框
 * 
 */
final class SettingDialogDismissListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	SettingDialogDismissListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
