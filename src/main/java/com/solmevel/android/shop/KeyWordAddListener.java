package com.solmevel.android.shop;

import android.view.View;
import android.widget.Toast;

/**
 * 添加关键词
 * 
 */
final class KeyWordAddListener implements View.OnClickListener {
	final SettingEditKeyWordActivity activity;

	KeyWordAddListener(SettingEditKeyWordActivity settingEditKeyWordActivity) {
		activity = settingEditKeyWordActivity;
	}

	@Override
	public void onClick(View view) {
		String s = activity.keywordInput.getText().toString();
		if (!"".equals(s))
			if (activity.keywords.contains(s)) {
				Toast.makeText(activity.getApplicationContext(), "已添加过该关键字~", 0).show();
			} else {
				activity.keywords.add(s);
				activity.addKeywordRow(s, -1 + activity.keywords.size());
			}
		activity.keywordInput.setText("");
	}
}
