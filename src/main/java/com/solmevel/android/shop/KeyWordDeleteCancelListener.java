/*
 * Negative button of the keyword delete dialog. It only dismisses the dialog, so the row and the
 * keyword list stay unchanged.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;

final class KeyWordDeleteCancelListener implements DialogInterface.OnClickListener {
	final KeyWordDeleteClickListener owner;

	KeyWordDeleteCancelListener(KeyWordDeleteClickListener keyWordDeleteClickListener) {
		owner = keyWordDeleteClickListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
