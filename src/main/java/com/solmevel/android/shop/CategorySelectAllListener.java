/*
 * Applies the select-all box to every check box in the activity's shared static list. It writes
 * each category's "cat_" flag in one preferences edit, then flips the select-all box itself.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

final class CategorySelectAllListener implements View.OnClickListener {
	final SettingEditCategoryActivity activity;

	CategorySelectAllListener(SettingEditCategoryActivity settingEditCategoryActivity) {
		activity = settingEditCategoryActivity;
	}

	@Override
	public void onClick(View view) {
		SharedPreferences.Editor editor = SettingEditCategoryActivity.preferences.edit();
		for (int i = 0; i < SettingEditCategoryActivity.categoryCheckBoxes.size(); i++) {
			// The category id is the check box id minus 72200. For example, id 72207 gives the key
			// "cat_7".
			String categoryId = (new StringBuilder(String.valueOf(((CheckBox) SettingEditCategoryActivity.categoryCheckBoxes.get(i)).getId() - 72200))).toString();
			// The select-all box still holds its old state here. If it was checked, every category
			// is cleared; otherwise every category is set.
			if (activity.selectAllCheck.isChecked()) {
				((CheckBox) SettingEditCategoryActivity.categoryCheckBoxes.get(i)).setChecked(false);
				editor.putBoolean((new StringBuilder("cat_")).append(categoryId).toString(), false);
			} else {
				((CheckBox) SettingEditCategoryActivity.categoryCheckBoxes.get(i)).setChecked(true);
				editor.putBoolean((new StringBuilder("cat_")).append(categoryId).toString(), true);
			}
		}
		// One commit after the loop stores all the flags together. With an empty list nothing is
		// written, and only the select-all box flips.
		editor.commit();
		// The box flips last so that the loop above saw its state from before the click.
		if (activity.selectAllCheck.isChecked()) {
			activity.selectAllCheck.setChecked(false);
		} else {
			activity.selectAllCheck.setChecked(true);
		}
	}
}
