/*
 * Forwards any checked change of its button to the activity's sound toggle. The new state is
 * ignored, so the activity decides what the change means.
 */
package com.solmevel.android.shop;

import android.widget.CompoundButton;

final class SettingEditSecondCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SettingEditActivity activity;

	SettingEditSecondCheckedListener(SettingEditActivity settingEditActivity) {
		activity = settingEditActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
		SettingEditActivity.toggleSound(activity);
	}
}
