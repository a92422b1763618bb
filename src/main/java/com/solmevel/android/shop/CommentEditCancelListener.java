package com.solmevel.android.shop;

import android.view.View;

final class CommentEditCancelListener implements View.OnClickListener {
	final CommentEditActivity activity;

	CommentEditCancelListener(CommentEditActivity commentEditActivity) {
		activity = commentEditActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
