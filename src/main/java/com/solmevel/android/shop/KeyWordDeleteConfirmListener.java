package com.solmevel.android.shop;

import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class KeyWordDeleteConfirmListener implements DialogInterface.OnClickListener {
	final KeyWordDeleteClickListener owner;
	private final RelativeLayout layout;
	private final TextView textView;

	KeyWordDeleteConfirmListener(KeyWordDeleteClickListener keyWordDeleteClickListener, RelativeLayout relativelayout, TextView textview) {
		owner = keyWordDeleteClickListener;
		layout = relativelayout;
		textView = textview;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		owner.activity.keywordContainer.removeView(layout);
		String s = textView.getText().toString();
		SettingEditKeyWordActivity.removeKeyword(owner.activity, s);
	}
}
