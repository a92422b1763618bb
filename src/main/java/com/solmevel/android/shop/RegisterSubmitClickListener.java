/*
 * On click, closes the register screen through closeActivity; the clicked view is not read.
 */
package com.solmevel.android.shop;

import android.view.View;

final class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterSubmitClickListener(RegisterActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View v) {
		activity.closeActivity();
	}
}
