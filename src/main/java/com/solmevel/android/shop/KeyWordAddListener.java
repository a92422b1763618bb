/*
 * Adds the typed keyword to the activity's list and shows a row for it. Empty text and repeated
 * keywords are refused.
 */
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
		String keyword = activity.keywordInput.getText().toString();
		// Only this if-else is guarded. The input is cleared afterwards in every case, including
		// after a duplicate.
		if (!"".equals(keyword))
			if (activity.keywords.contains(keyword)) {
				Toast.makeText(activity.getApplicationContext(), "已添加过该关键字~", Toast.LENGTH_SHORT).show();
			} else {
				activity.keywords.add(keyword);
				// After the add, size minus 1 is the new keyword's index. The first keyword gets
				// 0.
				activity.addKeywordRow(keyword, -1 + activity.keywords.size());
			}
		activity.keywordInput.setText("");
	}
}
