/*
 * Closes the font settings screen. The size was already stored when a radio was checked, so
 * nothing is saved here.
 */
package com.solmevel.android.shop;

import android.view.View;

/**
 * 完成好
 * 
 */
final class FontEditDoneListener implements View.OnClickListener {
	final SettingFontEditActivity activity;

	FontEditDoneListener(SettingFontEditActivity settingFontEditActivity) {
		activity = settingFontEditActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
