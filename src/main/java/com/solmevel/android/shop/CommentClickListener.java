/*
 * Click listener that makes the owning comment screen reload its data by calling initData whenever
 * the view is tapped.
 */
package com.solmevel.android.shop;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.initData();

	}

}
