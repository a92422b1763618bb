/*
 * Shared click handler for the details screen's vote buttons. It disables the tapped view, then
 * calls DetailsActivity.vote with the view's id and the view itself.
 */
package com.solmevel.android.shop;

import android.view.View;

final class DetailsButtonClickListener implements View.OnClickListener {

	final DetailsActivity activity;

	DetailsButtonClickListener(DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		v.setClickable(false);

		DetailsActivity.vote(this.activity, v.getId(), v);

	}
}
