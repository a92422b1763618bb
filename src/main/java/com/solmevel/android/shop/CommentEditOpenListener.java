/*
 * Opens the comment editor for the product on the comment screen. It passes the product id under
 * "product_id" and uses the slide-in-from-right transition.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

/**
 * 打开评论编辑页面
 * 
 */
final class CommentEditOpenListener implements View.OnClickListener {
	final CommentActivity activity;

	CommentEditOpenListener(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// The id is read from the activity field at click time, so it reflects the product shown
		// at that moment.
		intent.putExtra("product_id", activity.productId);
		intent.setClass(view.getContext(), CommentEditActivity.class);
		activity.startActivity(intent);
		// This must follow startActivity to apply to that transition.
		activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
	}
}
