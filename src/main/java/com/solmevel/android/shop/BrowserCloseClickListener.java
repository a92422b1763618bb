/*
 * When its bound view is clicked, closes the browser screen by finishing the activity that created
 * this listener.
 */
package com.solmevel.android.shop;

import android.view.View;

final class BrowserCloseClickListener implements View.OnClickListener {
	final MyBrowserActivity activity;

	BrowserCloseClickListener(MyBrowserActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
