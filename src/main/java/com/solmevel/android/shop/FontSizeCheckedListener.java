/*
 * Keeps the three font size radios mutually exclusive. It shows the chosen size on the preview
 * text and stores the size's index in preferences.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * 字体选择
 * 
 */
final class FontSizeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SettingFontEditActivity activity;

	FontSizeCheckedListener(SettingFontEditActivity settingFontEditActivity) {
		activity = settingFontEditActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
		// Only a newly checked button acts. If the siblings cleared below share this listener,
		// their calls arrive with flag false and fall through, so there is no loop.
		if (flag) {
			SharedPreferences.Editor editor = SettingFontEditActivity.preferences.edit();
			switch (compoundButton.getId()) {
			// An unknown id still reaches the commit below, with an empty edit.
			default:
				break;
			case R.id.large_fontsize:
				activity.mediumFontRadio.setChecked(false);
				activity.smallFontRadio.setChecked(false);
				activity.previewText.setTextSize(22F);
				// The stored value is an index, not a size: 0 means 22, 1 means 18 and 2 means 14.
				editor.putInt("SETTING_FONT_SIZE", 0);
				break;

			case R.id.medium_fontsize:
				activity.largeFontRadio.setChecked(false);
				activity.smallFontRadio.setChecked(false);
				activity.previewText.setTextSize(18F);
				editor.putInt("SETTING_FONT_SIZE", 1);
				break;

			case R.id.small_fontsize:
				activity.mediumFontRadio.setChecked(false);
				activity.largeFontRadio.setChecked(false);
				activity.previewText.setTextSize(14F);
				editor.putInt("SETTING_FONT_SIZE", 2);
				break;
			}
			editor.commit();
		}
	}
}
