/*
 * On click, asks the comment activity to refresh by calling onRefresh with 0.
 */
package com.solmevel.android.shop;

import android.view.View;

final class CommentRefreshListener implements View.OnClickListener {
	final CommentActivity activity;

	CommentRefreshListener(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onRefresh(0);
	}
}
