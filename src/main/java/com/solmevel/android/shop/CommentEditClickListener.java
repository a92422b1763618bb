/*
 * Opens the comment editor for the product on the details screen. On click it builds an explicit
 * intent with the product id under product_id, starts the editor from the details activity, and
 * applies the slide-in-from-right transition.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

final class CommentEditClickListener implements View.OnClickListener {

	final DetailsCommentsCallback commentsCallback;

	CommentEditClickListener(DetailsCommentsCallback commentsCallback) {
		this.commentsCallback = commentsCallback;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("product_id", this.commentsCallback.activity.product.getId());
		intent.setClass(v.getContext(), CommentEditActivity.class);
		this.commentsCallback.activity.startActivity(intent);
		// overridePendingTransition has to come right after startActivity to affect this launch.
		this.commentsCallback.activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
	}
}
