/*
 * Handles the server reply to a vote or favourite request made from the details screen. The
 * activity's voteType names both the action and the JSON key that holds the new count. For ding,
 * cai and addfav it stores the count in dingCount, caiCount or favCount and posts message 0, 1 or
 * 2 to voteCountHandler so the label is redrawn. On every outcome the tapped view is made
 * clickable again, undoing the disable done when it was pressed.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.widget.Toast;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

import org.json.JSONObject;

final class DetailsActionCallback extends ApiCallback {

	private final View view;

	final DetailsActivity activity;

	DetailsActionCallback(DetailsActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final void onResponse(ApiResponse resp) {
		try {
			JSONObject json = new JSONObject(resp.getBody());
			// The empty-string check stops an unset voteType from matching. If the key exists but
			// voteType is none of the three names, the success toast shows and no count changes.
			if (json.has(this.activity.voteType) && !"".equals(this.activity.voteType)) {
				Toast.makeText(this.activity.getApplicationContext(), "\u6210\u529f", Toast.LENGTH_SHORT).show();
				if (this.activity.voteType.equals("ding")) {
					this.activity.dingCount = json.getInt(this.activity.voteType);
					this.activity.voteCountHandler.sendEmptyMessage(0);
				} else if (this.activity.voteType.equals("cai")) {
					this.activity.caiCount = json.getInt(this.activity.voteType);
					this.activity.voteCountHandler.sendEmptyMessage(1);
				} else if (this.activity.voteType.equals("addfav")) {
					this.activity.favCount = json.getInt(this.activity.voteType);
					this.activity.voteCountHandler.sendEmptyMessage(2);
				}
			} else if (json.has("errcode")
					&& json.getInt("errcode") == 3101) {
				// Error code 3101 gets its own message instead of the generic failure text.
				Toast.makeText(this.activity.getApplicationContext(),
						"\u60a8\u5df2\u6536\u85cf\u8fc7\u672c\u5546\u54c1", Toast.LENGTH_SHORT).show();
			} else {
				// Any other reply shows the server's msg field. If msg is missing, getString
				// throws and the catch shows the plain failure toast instead.
				Toast.makeText(this.activity.getApplicationContext(),
						"\u5931\u8d25," + json.getString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this.activity.getApplicationContext(), "\u5931\u8d25", Toast.LENGTH_SHORT).show();
		}
		// Runs after the success path and after every failure path alike, so a reply never leaves
		// the button disabled.
		this.view.setClickable(true);

	}

	@Override
	public final void onError(Exception e) {
		// Network failure path: shows a try-later toast and re-enables the view, just as
		// onResponse does.
		Toast.makeText(this.activity.getApplicationContext(), "\u7f51\u901f\u4e0d\u7ed9\u529b\uff0c\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
		this.view.setClickable(true);

	}
}
