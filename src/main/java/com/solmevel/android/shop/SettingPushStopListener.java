/*
 * Syncs the push settings through GexinSdkMsgReceiver, using the back layout's context, then
 * closes the settings screen.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.solmevel.android.tsdxb.push.GexinSdkMsgReceiver;

/**
 * 点击后交由GexinSdkMsgReceiver处理推送设置，然后关闭页面
 * 
 */
final class SettingPushStopListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingPushStopListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		GexinSdkMsgReceiver.syncPushSettings(activity.backLayout.getContext());
		activity.finish();
	}
}
