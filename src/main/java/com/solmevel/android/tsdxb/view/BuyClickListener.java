/*
 * Click handler for the shop label in ProductAdapter rows. Each click starts a new thread that
 * runs BuyLinkRunnable with this listener, the clicked view and the product.
 */
package com.solmevel.android.tsdxb.view;

import android.view.View;

import com.solmevel.android.tsdxb.model.PostInfo;

final class BuyClickListener implements View.OnClickListener {
	private final PostInfo product;
	final ProductAdapter adapter;
	BuyClickListener(ProductAdapter adapter,PostInfo productBean){
		this.adapter = adapter;
		this.product = productBean;
	}
	@Override
	public final void onClick(View v) {
		new Thread(new BuyLinkRunnable(this,v,product)).start();
	}
}
