/*
 * Forwards any checked change of its button to the activity's notification toggle. The new state
 * is ignored, so the activity decides what the change means.
 */
package com.solmevel.android.shop;

import android.widget.CompoundButton;

final class SettingEditCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SettingEditActivity activity;

	SettingEditCheckedListener(SettingEditActivity settingEditActivity) {
		activity = settingEditActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
		SettingEditActivity.toggleNotification(activity);
	}
}
