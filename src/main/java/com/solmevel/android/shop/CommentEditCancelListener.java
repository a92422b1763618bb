/*
 * On click, finishes whichever activity it was built with, without saving anything or asking
 * first.
 */
package com.solmevel.android.shop;

import android.view.View;

final class CommentEditCancelListener implements View.OnClickListener {
	final BaseActivity activity;

	CommentEditCancelListener(BaseActivity commentEditActivity) {
		activity = commentEditActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
