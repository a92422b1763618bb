/*
 * Asks the user to confirm logging out. The confirm listener removes the stored login, and the
 * cancel listener only closes the dialog; both receive this listener so they can reach the
 * activity.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.solmevel.android.tsdxb.view.AlertDialogBuilder;

/**
 * 退出登陆按钮点击事件
 * 
 */
final class SettingLogoutClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingLogoutClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		new AlertDialogBuilder(activity)
		    .setTitle("注销登陆")
		    .setMessage("是否确认注销登陆状态?")
		    .setPositiveButton("确定", new SettingLogoutConfirmListener(this))
		    .setNegativeButton("取消", new SettingLogoutCancelListener(this))
		    .create()
		    .show();
	}
}
