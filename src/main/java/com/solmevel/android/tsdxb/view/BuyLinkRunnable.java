/*
 * Opens a product's purchase link in an external viewer after recording a "ToBuy" analytics event.
 * It reaches the activity through the click listener's adapter.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.model.PostInfo;
import com.umeng.analytics.MobclickAgent;

final class BuyLinkRunnable implements Runnable{
	final BuyClickListener clickListener;
	private final PostInfo product;
	private final View view; 
	
	BuyLinkRunnable(BuyClickListener clickListener, View view , PostInfo product){
		this.clickListener = clickListener;
		this.view = view ; 
		this.product = product ;
	}
	
	@Override
	public final void run() {
		try {
			MobclickAgent.onEvent(view.getContext(), "ToBuy");
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// A link that already holds "?" gets "&site=16" appended and any other link gets
			// "?site=16", so existing query parameters are kept.
			Uri buyUri = Uri.parse (product.getLink()  + (product.getLink().contains("?") ? "&" : "?") + "site=16");
			intent.setData(buyUri);
			clickListener.adapter.activity.startActivity(intent);
			clickListener.adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
