/*
 * Saves the edited keyword list through the activity, then closes it, so the changes are stored
 * before the screen goes.
 */
package com.solmevel.android.shop;

import android.view.View;

/**
 * 完成好
 * 
 */
final class KeyWordDoneListener implements View.OnClickListener {
	final SettingEditKeyWordActivity activity;

	KeyWordDoneListener(SettingEditKeyWordActivity settingEditKeyWordActivity) {
		activity = settingEditKeyWordActivity;
	}

	@Override
	public void onClick(View view) {
		activity.saveKeywords();
		activity.finish();
	}
}
