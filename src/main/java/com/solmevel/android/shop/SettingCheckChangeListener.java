/*
 * Saves the settings screen's image switches to preferences and keeps the high and low quality
 * checks exclusive. Turning one on clears the other, and turning one off sets the other. Showing
 * images restores both checks from preferences and fades the options in. Hiding images fades them
 * out and hides them at the end.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

final class SettingCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;

	SettingCheckChangeListener(SettingActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		SharedPreferences.Editor edit = SettingActivity.preferences.edit();
		switch (button.getId()) {
		case R.id.showImage:
			if (isChecked) {
				edit.putBoolean("SETTINGS_SHOW_IMG", true);
				activity.imageOptionsLayout.setVisibility(View.VISIBLE);
				// Missing keys default to true, so both checks are on before any quality setting
				// is saved.
				activity.highImagesCheck.setChecked(SettingActivity.preferences.getBoolean(
						"SETTINGS_HIGH_IMG", true));
				activity.lowImagesCheck.setChecked(SettingActivity.preferences.getBoolean(
						"SETTINGS_LOW_IMG", true));
				activity.imageOptionsLayout.startAnimation(activity.fadeInAnimation);
			} else {
				edit.putBoolean("SETTINGS_SHOW_IMG", false);
				activity.fadeOutAnimation.setAnimationListener(null);
				// A new end listener is set each time, so the layout becomes GONE only when this
				// fade-out ends.
				activity.fadeOutAnimation.setAnimationListener(new ImageHideAnimationListener(this));
				activity.imageOptionsLayout.startAnimation(activity.fadeOutAnimation);
				break;
			}
			break;
		case R.id.imageQualityHigh:
			if (isChecked) {
				edit.putBoolean("SETTINGS_HIGH_IMG", true);
				// If this listener is also registered on the other box, setChecked calls it again,
				// and that call writes the other box's key through a separate editor.
				activity.lowImagesCheck.setChecked(false);
			} else {
				edit.putBoolean("SETTINGS_HIGH_IMG", false);
				activity.lowImagesCheck.setChecked(true);
			}
			break;
		case R.id.imageQualityLow:
			if (isChecked) {
				edit.putBoolean("SETTINGS_LOW_IMG", true);
				activity.highImagesCheck.setChecked(false);
			} else {
				edit.putBoolean("SETTINGS_LOW_IMG", false);
				activity.highImagesCheck.setChecked(true);
			}
			break;
		default:
			break;
		}
		// The commit runs after every branch, so an unknown id commits an empty edit.
		edit.commit();
	}
}
