/*
 * Opens the feedback library's feedback screen using the clicked view's context. The activity
 * reference is not used.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

/**
 * 打开意见反馈界面
 * 
 */
final class SettingFeedbackListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingFeedbackListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view) {
		new FeedbackAgent(view.getContext()).startFeedbackActivity();
	}

}
