package com.solmevel.android.shop;

import android.view.View;

/**
 * Every click shows the sliding menu; the clicked view is not read.
 */
final class MainRefreshClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainRefreshClickListener(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View view) {
		activity.slidingMenu.showMenu();
	}

}
