/*
 * Opens RegisterActivity from SettingActivity on click, using the same right-to-left slide as
 * LoginClickListener so both settings rows animate alike.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

/**
 * 打开注册页面
 * 
 */
final class RegisterClickListener2 implements View.OnClickListener {
	final SettingActivity activity;

	RegisterClickListener2(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(view.getContext(), RegisterActivity.class);
		activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
	}
}
