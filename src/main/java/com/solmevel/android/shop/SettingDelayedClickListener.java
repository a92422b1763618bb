/*
 * On click, queues an update check on the activity's update handler. A delay of 0 runs it on a
 * later turn of that handler's loop instead of inside the click.
 */
package com.solmevel.android.shop;

import android.view.View;

/**
 * 点击后通过Handler投递SettingDelayedRunnable
 * 
 */
final class SettingDelayedClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingDelayedClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		activity.updateCheckHandler.postDelayed(new SettingDelayedRunnable(this), 0L);
	}
}
