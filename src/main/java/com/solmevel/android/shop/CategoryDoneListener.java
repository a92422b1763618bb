/*
 * Done button of the category screen: it pushes the category settings through the activity, then
 * closes the screen.
 */
package com.solmevel.android.shop;

import android.view.View;

final class CategoryDoneListener implements View.OnClickListener {
	final SettingEditCategoryActivity activity;

	CategoryDoneListener(SettingEditCategoryActivity settingEditCategoryActivity) {
		activity = settingEditCategoryActivity;
	}

	@Override
	public void onClick(View view) {
		activity.syncPushSettings();
		activity.finish();
	}
}
