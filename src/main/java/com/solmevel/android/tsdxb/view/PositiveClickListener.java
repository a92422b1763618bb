/*
 * Handles a styled dialog's confirm button. It saves the checkbox state under
 * "IS_NOTIFICATION_IF_EXIT" in BaseActivity.preferences. When the box is unchecked and
 * AndroidApplication.isReady is set, it also shuts down push. It then forwards BUTTON_POSITIVE to
 * the builder's positiveListener and dismisses the dialog.
 */
package com.solmevel.android.tsdxb.view;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.solmevel.android.shop.AndroidApplication;
import com.solmevel.android.shop.BaseActivity;
import com.solmevel.android.tsdxb.push.PushSdkManager;

/**
 * 点击确定按钮事件监听器
 */
final class PositiveClickListener implements View.OnClickListener {

	/**
	 * Dialog
	 */
	private final StyledDialog	dialog;

	/**
	 * AlertDialogBuilder
	 */
	final AlertDialogBuilder	builder;

	/**
	 * @param builder
	 * @param dialog
	 */
	PositiveClickListener (final AlertDialogBuilder builder, final StyledDialog dialog) {
		super();
		this.builder = builder;
		this.dialog = dialog;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick (final View v) {
		
		SharedPreferences.Editor editor = BaseActivity.preferences.edit();
		if (builder.checkBox.isChecked()) {
			editor.putBoolean("IS_NOTIFICATION_IF_EXIT", true);
		} else {
			editor.putBoolean("IS_NOTIFICATION_IF_EXIT", false);
			if (AndroidApplication.isReady) {
		    	//关闭推送信息
				PushSdkManager.closeSdk(v.getContext());
		    }
		}
		// The commit happens before the listener runs, so the listener sees the saved value.
		editor.commit();
		// 确定
		builder.positiveListener.onClick(dialog, AlertDialog.BUTTON_POSITIVE);
		this.dialog.dismiss();
	}
}
