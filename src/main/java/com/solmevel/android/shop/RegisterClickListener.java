package com.solmevel.android.shop;

import android.view.View;

/**
 * Starts registration through the static register with this activity.
 */
final class RegisterClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterClickListener(RegisterActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		RegisterActivity.register(activity);
	}
}
