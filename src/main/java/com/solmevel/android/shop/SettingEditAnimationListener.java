/*
 * When the hide animation of the notification details ends, removes that layout from the screen.
 * It also closes the push SDK for this activity, but only if the application reports ready. The
 * start and repeat callbacks do nothing.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.view.animation.Animation;

import com.solmevel.android.tsdxb.push.PushSdkManager;

/**
 * 隐藏推送消息设置
 * 
 */
final class SettingEditAnimationListener implements Animation.AnimationListener {
	final SettingEditActivity activity;

	SettingEditAnimationListener(SettingEditActivity settingEditActivity) {
		activity = settingEditActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.notificationDetailsLayout.setVisibility(View.GONE);
        // Skipped while AndroidApplication.isReady is false.
        if (AndroidApplication.isReady) {
            PushSdkManager.closeSdk(activity);
        }
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
