/*
 * Click handler that only dismisses its dialog; the builder is kept but unused here.
 */
package com.solmevel.android.tsdxb.view;

import android.view.View;

/**
* @ClassName: DismissClickListener
* @Description: 关闭对话框的事件监听器
*/
final class DismissClickListener implements View.OnClickListener {

	final AlertDialogBuilder	builder;
	private final StyledDialog	dialog;
	
	DismissClickListener(AlertDialogBuilder builder, StyledDialog dialog){
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick (final View v) {
		dialog.dismiss();
	}
}
