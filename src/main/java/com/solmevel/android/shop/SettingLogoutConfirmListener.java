/*
 * Logs out by removing the nick and sign key from the private preferences file. It then sends
 * message 0 to the activity's UI handler so the screen can be updated.
 */
package com.solmevel.android.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 确认退出登录
 * 
 */
final class SettingLogoutConfirmListener implements DialogInterface.OnClickListener {
	final SettingLogoutClickListener owner;

	SettingLogoutConfirmListener(SettingLogoutClickListener settingLogoutClickListener) {
		owner = settingLogoutClickListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		SharedPreferences.Editor editor = owner.activity.getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE).edit();
		editor.remove("USER_NICK");
		editor.remove("USER_SIGN_KEY");
		// commit finishes before the message is sent, so the handler already sees that the login
		// is gone.
		editor.commit();
		// The handler receives only the code 0; no data is attached.
		owner.activity.uiHandler.sendEmptyMessage(0);
	}
}
