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
	private final RelativeLayout layout;
	private final TextView textView;

	KeyWordDeleteClickListener(SettingEditKeyWordActivity settingEditKeyWordActivity, RelativeLayout relativelayout, TextView textview) {
		activity = settingEditKeyWordActivity;
		layout = relativelayout;
		textView = textview;
	}

	@Override
	public void onClick(View view) {
		new AlertDialogBuilder(view.getContext())
		    .setTitle("关键字删除")
		    .setMessage("是否删除关键字?")
		    .setPositiveButton("确定", new KeyWordDeleteConfirmListener(this, layout, textView))
		    .setNegativeButton(activity.getString(R.string.tsdxb_cancel), new KeyWordDeleteCancelListener(this))
		    .create()
		    .show();
	}
}
