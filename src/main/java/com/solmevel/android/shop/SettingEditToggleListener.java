/*
 * Click counterpart of the notification check listener. It calls the same notification toggle.
 */
package com.solmevel.android.shop;

import android.view.View;

final class SettingEditToggleListener implements View.OnClickListener {
	final SettingEditActivity activity;

	SettingEditToggleListener(SettingEditActivity settingEditActivity) {
		activity = settingEditActivity;
	}

	@Override
	public void onClick(View view) {
		SettingEditActivity.toggleNotification(activity);
	}
}
