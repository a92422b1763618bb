/*
 * Handles the result map of a comment submission. A false "success" entry means the request
 * failed; an "errcode" other than "0" means the server refused the comment; anything else counts
 * as posted and closes the editor. Code "2" also removes the stored login and opens the login
 * screen.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Map;

import com.solmevel.android.tsdxb.callback.ResultCallback;

final class CommentEditCallback implements ResultCallback {
	final CommentEditActivity activity;

	CommentEditCallback(CommentEditActivity commentEditActivity) {
		activity = commentEditActivity;
	}

	@Override
	public void onResult(Map map) {
		// The map must hold a Boolean under "success"; a missing entry fails when it is unboxed on
		// the next line.
		Boolean success = (Boolean) map.get("success");
		if (!success.booleanValue()) {
			// The request failed, and the editor stays open so the comment can be sent again.
			Toast.makeText(activity.getApplicationContext(), "\u5F53\u524D\u7F51\u901F\u4E0D\u7ED9\u529B\uFF0C\u7A0D\u540E\u518D\u8BD5", Toast.LENGTH_SHORT)
			    .show();
		} else if (map.containsKey("errcode") && !"0".equals(map.get("errcode"))) {
			// Code "2" removes the saved nick and sign key before opening login. This editor is
			// not finished and stays beneath the login screen.
			if ("2".equals(map.get("errcode"))) {
				SharedPreferences.Editor editor = CommentEditActivity.preferences.edit();
				editor.remove("USER_NICK");
				editor.remove("USER_SIGN_KEY");
				editor.commit();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
        		activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
				Toast.makeText(activity.getApplicationContext(), "\u5DF2\u8FC7\u671F,\u8BF7\u91CD\u65B0\u767B\u5F55", Toast.LENGTH_SHORT).show();
			} else {
				// Any other nonzero code only shows a toast.
				Toast.makeText(activity.getApplicationContext(), "\u8BC4\u8BBA\u5931\u8D25", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Also reached when the map has no "errcode" key at all.
			Toast.makeText(activity.getApplicationContext(), "\u8BC4\u8BBA\u6210\u529F", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}
}
