/*
 * Click listener that does nothing. A view given it takes clicks without any action.
 */
package com.solmevel.android.shop;

import android.view.View;

/**
 * 空的OnClickListener
 * 
 */
final class SettingEmptyClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingEmptyClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
	}
}
