/*
 * Completes the fade-out of the settings screen's image options. The options layout is set to GONE
 * only when the animation ends, so it stays visible and keeps its space while fading.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.view.animation.Animation;

final class ImageHideAnimationListener implements Animation.AnimationListener {
	final SettingCheckChangeListener owner;

	ImageHideAnimationListener(SettingCheckChangeListener owner) {
		this.owner=owner;
	}
	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.activity.imageOptionsLayout.setVisibility(View.GONE);
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
