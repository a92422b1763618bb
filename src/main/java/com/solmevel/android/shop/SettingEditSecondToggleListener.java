/*
 * Click counterpart of the sound check listener. It calls the same sound toggle, so both paths act
 * alike.
 */
package com.solmevel.android.shop;

import android.view.View;

final class SettingEditSecondToggleListener implements View.OnClickListener {
	final SettingEditActivity activity;

	SettingEditSecondToggleListener(SettingEditActivity settingEditActivity) {
		activity = settingEditActivity;
	}

	@Override
	public void onClick(View view) {
		SettingEditActivity.toggleSound(activity);
	}
}
