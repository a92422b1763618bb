/*
 * Listens for the OK button on the browser error dialog; its click method is empty, so pressing OK
 * runs no code here.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;

final class ErrorDialogOkListener implements DialogInterface.OnClickListener {
	final BrowserWebViewClient owner;

	ErrorDialogOkListener(BrowserWebViewClient owner) {
		this.owner=owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
