/*
 * Runs the activity's static update check for the activity held by the click listener that queued
 * it.
 */
package com.solmevel.android.shop;

final class SettingDelayedRunnable implements Runnable {
	final SettingDelayedClickListener owner;

	SettingDelayedRunnable(SettingDelayedClickListener settingDelayedClickListener) {
		owner = settingDelayedClickListener;
	}

	@Override
	public void run() {
		SettingActivity.checkUpdate(owner.activity);
	}
}
