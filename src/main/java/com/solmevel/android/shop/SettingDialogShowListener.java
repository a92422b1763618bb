/*
 * Shows the activity's confirm dialog on click. The dialog must already be built before the first
 * click.
 */
package com.solmevel.android.shop;

import android.view.View;

/**
 * 打开对话框
 * 
 */
final class SettingDialogShowListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingDialogShowListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		activity.confirmDialog.show();
	}
}
