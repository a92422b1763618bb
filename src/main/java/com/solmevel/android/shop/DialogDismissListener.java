/*
 * Dismisses the dialog whose button it is attached to; neither the button index nor the activity
 * is read.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	DialogDismissListener(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
