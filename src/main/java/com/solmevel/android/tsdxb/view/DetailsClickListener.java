/*
 * Opens DetailsActivity when a product title is tapped, passing the product as a Serializable
 * extra under "productBean" and setting "from_id" to 2.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmevel.android.shop.DetailsActivity;
import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.model.PostInfo;

final class DetailsClickListener implements View.OnClickListener {
	final ProductAdapter adapter ;
	private final PostInfo product;
	DetailsClickListener(ProductAdapter adapter  , PostInfo productBean){
		this.adapter = adapter ;
		this.product = productBean;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("productBean", product);
		intent.putExtras(bundle);
		intent.putExtra("from_id", 2);
		intent.setClass(v.getContext(), DetailsActivity.class);
		// Request code 3 sends the detail screen's result back to the adapter's activity through
		// onActivityResult. The animation call must come right after the start call.
		adapter.activity.startActivityForResult(intent, 3);
		adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
