package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * Toggles one category when its row is clicked. It flips the row's check box and stores the new
 * state in the shared preferences, under a key built from the row's view id.
 */
final class CategoryItemClickListener implements View.OnClickListener {
	final SettingEditCategoryActivity activity;
	/**
	 * Id of the check box inside the clicked row. It is looked up on the clicked view, not on the
	 * activity.
	 */
	private final int checkBoxId;

	CategoryItemClickListener(SettingEditCategoryActivity settingEditCategoryActivity, int checkBoxId) {
		activity = settingEditCategoryActivity;
		this.checkBoxId = checkBoxId;
	}

	@Override
	public void onClick(View view) {
		// The row id is offset by 72300. A row with id 72305 gives "5" and the preference key
		// "cat_5".
		String categoryId = (new StringBuilder(String.valueOf(view.getId() - 72300))).toString();
		SharedPreferences.Editor editor = SettingEditCategoryActivity.preferences.edit();
		CheckBox categoryCheckBox = (CheckBox) view.findViewById(checkBoxId);
		// A key that was never written reads as false, so the first click on a new category turns
		// it on.
		if (SettingEditCategoryActivity.preferences.getBoolean((new StringBuilder("cat_")).append(categoryId).toString(), false)) {
			if (activity.selectAllCheck.isChecked()) {
				categoryCheckBox.setChecked(false);
			}
			categoryCheckBox.setChecked(false);
			editor.putBoolean((new StringBuilder("cat_")).append(categoryId).toString(), false);
		} else {
			categoryCheckBox.setChecked(true);
			editor.putBoolean((new StringBuilder("cat_")).append(categoryId).toString(), true);
		}
		// commit writes synchronously, so the new state is stored before the click returns.
		editor.commit();
	}
}
