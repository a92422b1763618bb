/*
 * Receives the result map of a product load, where success must hold a Boolean and productBean a
 * PostInfo. On success with a product, it stores the product on the activity, posts message 0 to
 * the activity's handler and starts loading comments. Otherwise the loading text shows a retry
 * message, and tapping the loading area retries.
 */
package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.model.PostInfo;
import com.solmevel.android.tsdxb.callback.ResultCallback;

import java.util.Map;

final class ProductLoadCallback implements ResultCallback {

	final DetailsActivity activity;

	ProductLoadCallback(DetailsActivity activity) {
		this.activity = activity;
	}

	public final void onResult(Map m) {
		// Unboxing throws if success is missing from the map.
		boolean suc = (Boolean) m.get("success");
		if (!suc) {
			this.activity.loadingText.setText("数据异常，点击重试。");
			this.activity.loadingLayout.setOnClickListener(this.activity.retryClickListener);
		} else {
			final PostInfo prod = (PostInfo) m.get("productBean");
			if (null != prod) {
				this.activity.product = prod;
				this.activity.handler.sendEmptyMessage(0);
				this.activity.loadComments();
			} else {
				this.activity.loadingText.setText("数据异常，点击重试...");
				this.activity.loadingLayout.setOnClickListener(this.activity.retryClickListener);
			}

		}

	}
}
