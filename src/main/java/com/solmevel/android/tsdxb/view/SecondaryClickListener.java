/*
 * Handles a dialog's secondary button: it reports BUTTON_NEGATIVE to the builder's
 * negativeListener, then dismisses.
 */
package com.solmevel.android.tsdxb.view;

import android.app.AlertDialog;
import android.view.View;

/**
* @ClassName: SecondaryClickListener
* @Description: 次要按钮的事件监听器
*/
final class SecondaryClickListener implements View.OnClickListener{
	
	private final StyledDialog	dialog;
	final AlertDialogBuilder	builder;
	
	SecondaryClickListener(AlertDialogBuilder builder,final StyledDialog dialog){
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View v) {
		// The listener runs before dismissal, so it still sees the dialog showing.
		builder.negativeListener.onClick(dialog,
				AlertDialog.BUTTON_NEGATIVE);
		dialog.dismiss();
	}

}
