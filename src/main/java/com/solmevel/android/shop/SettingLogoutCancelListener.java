/*
 * Negative button of the logout dialog. It dismisses the dialog and leaves the stored login in
 * place.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;

/**
 * 取消退出登陆
 * 
 */
final class SettingLogoutCancelListener implements DialogInterface.OnClickListener {
	final SettingLogoutClickListener owner;

	SettingLogoutCancelListener(SettingLogoutClickListener settingLogoutClickListener) {
		owner = settingLogoutClickListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
