/*
 * Deletes one keyword after the user confirms. It removes the row from the activity's container,
 * then removes the keyword, found by the row's shown text, through the activity's static helper.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class KeyWordDeleteConfirmListener implements DialogInterface.OnClickListener {
	final KeyWordDeleteClickListener owner;
	private final RelativeLayout keywordRow;
	private final TextView keywordText;

	KeyWordDeleteConfirmListener(KeyWordDeleteClickListener keyWordDeleteClickListener, RelativeLayout keywordRow, TextView keywordText) {
		owner = keyWordDeleteClickListener;
		this.keywordRow = keywordRow;
		this.keywordText = keywordText;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		// owner gives access to the activity that the click listener was built for.
		owner.activity.keywordContainer.removeView(keywordRow);
		// Removal goes by text, so the shown text must match the stored keyword exactly.
		SettingEditKeyWordActivity.removeKeyword(owner.activity, keywordText.getText().toString());
	}
}
