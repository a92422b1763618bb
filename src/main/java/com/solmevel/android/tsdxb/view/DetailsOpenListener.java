/*
 * Runs the same detail-screen launch as DetailsClickListener but is bound to the thumbnail, and it
 * uses startActivity, so no result comes back to the activity.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmevel.android.shop.DetailsActivity;
import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.model.PostInfo;

final class DetailsOpenListener implements View.OnClickListener {
	private final PostInfo product;
	final ProductAdapter adapter;
	
	DetailsOpenListener(ProductAdapter adapter  , PostInfo productBean){
		this.adapter = adapter ;
		this.product = productBean;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();		
		Bundle bundle = new Bundle();
		// The receiving activity reads the product under "productBean"; putSerializable only
		// compiles because PostInfo is Serializable.
		bundle.putSerializable("productBean" , product);
		intent.putExtras(bundle);
		intent.putExtra("from_id", 2);
		intent.setClass(v.getContext(), DetailsActivity.class);
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
