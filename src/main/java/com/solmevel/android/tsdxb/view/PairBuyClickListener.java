/*
 * Opens a product's purchase link when a card in a ProductPairAdapter row is tapped, after
 * recording a "ToBuy" analytics event. Unlike BuyClickListener, it does this directly in the click
 * callback rather than on a new thread.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.model.PostInfo;
import com.umeng.analytics.MobclickAgent;

final class PairBuyClickListener implements View.OnClickListener {
	private final PostInfo product;
	final ProductPairAdapter adapter;
	PairBuyClickListener(ProductPairAdapter adapter,PostInfo productBean){
		this.adapter = adapter;
		this.product = productBean;
	}
	@Override
	public final void onClick(View v) {
		try {
			MobclickAgent.onEvent(v.getContext(), "ToBuy");
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// The raw link is logged before the "site=16" parameter is added.
			Log.i("rhrh ", product.getLink());
			// Adds the same "site=16" parameter as BuyLinkRunnable.
			Uri buyUri = Uri.parse (product.getLink()  + (product.getLink().contains("?") ? "&" : "?") + "site=16");
			intent.setData(buyUri);
			adapter.activity.startActivity(intent);
			// The enter animation here is cycle_7 rather than slide_in_right.
			adapter.activity.overridePendingTransition(R.anim.cycle_7, R.anim.slide_out_left);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
