/*
 * Opens the full comment list for a product. On click it passes the product id and the raw body of
 * the API response whose comments were previewed to CommentActivity, under product_id and
 * resultBody.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.view.View;

import com.solmevel.android.tsdxb.net.http.ApiResponse;

final class CommentsMoreClickListener implements View.OnClickListener {

	final DetailsCommentsCallback commentsCallback;

	/**
	 * Response captured when the preview was rendered; every click forwards its body unchanged.
	 */
	private final ApiResponse response;

	CommentsMoreClickListener(DetailsCommentsCallback callback, ApiResponse resp) {
		this.commentsCallback = callback;
		this.response = resp;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("product_id", this.commentsCallback.activity.product.getId());
		intent.putExtra("resultBody", this.response.getBody());
		intent.setClass(v.getContext(), CommentActivity.class);
		this.commentsCallback.activity.startActivity(intent);
		this.commentsCallback.activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
	}
}
