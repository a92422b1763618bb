/*
 * A Dialog that always uses the alertDialog style, created by AlertDialogBuilder.create().
 */
package com.solmevel.android.tsdxb.view;

import android.app.Dialog;
import android.content.Context;

import com.solmevel.android.shop.R;

public final class StyledDialog extends Dialog {
	public StyledDialog(Context context) {
		super(context, R.style.alertDialog);
	}
}
