/*
 * Asks for confirmation before a keyword row is deleted. Each row gets its own listener holding
 * that row and its text view, and passes both to the confirm listener so the right row is removed.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevel.android.tsdxb.view.AlertDialogBuilder;

/**
 * 删除关键词
 * 
 */
final class KeyWordDeleteClickListener implements View.OnClickListener {
	final SettingEditKeyWordActivity activity;
	/**
	 * The row layout that is removed from the container on confirm.
	 */
	private final RelativeLayout keywordRow;
	/**
	 * The view whose text names the keyword to remove from the list.
	 */
	private final TextView keywordText;

	KeyWordDeleteClickListener(SettingEditKeyWordActivity settingEditKeyWordActivity, RelativeLayout keywordRow, TextView keywordText) {
		activity = settingEditKeyWordActivity;
		this.keywordRow = keywordRow;
		this.keywordText = keywordText;
	}

	@Override
	public void onClick(View view) {
		// The dialog is built on the clicked view's context. Nothing is deleted until the positive
		// button is pressed.
		new AlertDialogBuilder(view.getContext())
		    .setTitle("关键字删除")
		    .setMessage("是否删除关键字?")
		    .setPositiveButton("确定", new KeyWordDeleteConfirmListener(this, keywordRow, keywordText))
		    .setNegativeButton(activity.getString(R.string.tsdxb_cancel), new KeyWordDeleteCancelListener(this))
		    .create()
		    .show();
	}
}
