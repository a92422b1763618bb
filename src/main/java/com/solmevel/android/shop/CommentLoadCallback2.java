/*
 * Parses one comment response into the comment activity's list and hands the list to the
 * activity's handler. Any parse or cast failure falls through to the error path.
 */
package com.solmevel.android.shop;

import android.os.Message;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class CommentLoadCallback2 extends ApiCallback {
	final CommentActivity activity;

	CommentLoadCallback2(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public void onError(Exception exception) {
		activity.commentList.removeFooterView(null);
	}

	@Override
	public void onResponse(ApiResponse apiResponse) {
		try {
			// The list is replaced, not appended to, so it holds only this response's comments.
			activity.comments = new ArrayList<JSONObject>();
			JSONObject commentResult = new JSONObject(apiResponse.getBody());
			// Throws if "Comments" is missing or is not an array; the catch below then routes the
			// call to onError.
			JSONArray commentsArray = (JSONArray) commentResult.get("Comments");
			for (int i = 0; i < commentsArray.length(); i++) {
				activity.comments.add(commentsArray.getJSONObject(i));
			}

			// The cast throws if the count is not an Integer, which also ends in onError.
			activity.commentList.totalCount = (Integer) commentResult.get("RecordCount");
			// An empty result sends no message, so the handler is never told about a page with no
			// comments.
			if (activity.comments != null && activity.comments.size() > 0) {
				Message message = new Message();
				// The message keeps the default what of 0 and carries the list itself as obj.
				message.obj = activity.comments;
				activity.handler.sendMessage(message);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			onError(ex);
		}
	}

}
