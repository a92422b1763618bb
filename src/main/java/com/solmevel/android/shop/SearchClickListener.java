/*
 * Runs a search from the main screen: it focuses the search bar, passes the typed text to the
 * static performSearch, then hides the keyboard.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class SearchClickListener implements View.OnClickListener {
	final MainActivity activity;

	SearchClickListener(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		activity.searchBar.requestFocus();
		MainActivity.performSearch(activity, activity.searchBarInput.getText().toString());
		KeyboardUtil.hideKeyboard(activity);
	}
}
