/*
 * Runs after the tab indicator slide ends. If a page change marked the page for reload, it
 * refreshes the current page. It then clears the flag, so one slide triggers at most one refresh.
 */
package com.solmevel.android.shop;

import android.view.animation.Animation;

final class PageAnimationEndListener implements Animation.AnimationListener {
	final MainPageChangeListener owner;

	PageAnimationEndListener(MainPageChangeListener owner) {
		this.owner=owner;
	}
	@Override
	public final void onAnimationEnd(Animation animation) {
		if (owner.activity.pendingRefresh) {
			owner.activity.refreshPage(MainActivity.currentPosition);
		}
		owner.activity.pendingRefresh = false;
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
