/*
 * Handles messages for the settings screen: what 0 rebuilds the account views through
 * initAccountViews. Every message, including what 0, is then passed on to the base Handler.
 */
package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;

final class SettingMessageHandler extends Handler {
	final SettingActivity activity;

	SettingMessageHandler(SettingActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.initAccountViews();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
