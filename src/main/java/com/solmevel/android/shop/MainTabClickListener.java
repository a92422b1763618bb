/*
 * On click, reloads the category tab that is currently shown. The tab is taken from the static
 * currentPosition at click time, not from the clicked view.
 */
package com.solmevel.android.shop;

import android.view.View;

final class MainTabClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainTabClickListener(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View view) {
		activity.refreshPage(MainActivity.currentPosition);
	}
}
