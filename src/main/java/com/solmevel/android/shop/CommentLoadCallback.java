/*
 * Parses a comments API response into the comment screen's list and total count. A non-empty list
 * goes to the activity's handler as a refresh message, and an empty one shows a no-comments
 * notice. Any parse failure shows a retry prompt and makes the loading area clickable.
 */
package com.solmevel.android.shop;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class CommentLoadCallback extends ApiCallback {
	final CommentActivity activity;

	CommentLoadCallback(CommentActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onResponse(ApiResponse response) {
		try {
			// A fresh list replaces the previous one on every response, so the handler receives
			// only this response's comments.
			activity.comments = new ArrayList<JSONObject>();

			JSONObject commentResult = new JSONObject(response.getBody());
			JSONArray results = (JSONArray)commentResult.get("Comments");
			for (int i=0; i<results.length(); i++){
				activity.comments.add(results.getJSONObject(i));
			}
			
			// RecordCount must arrive as an Integer; any other type throws ClassCastException and
			// falls into the failure branch below.
			activity.commentList.totalCount = (Integer) commentResult.get("RecordCount");
			if(activity.comments!=null && activity.comments.size()>0)
			{
				Bundle data = new Bundle();
				data.putBoolean("isRefresh", true);
				Message message = new Message();
				message.obj = activity.comments;
				message.setData(data);
				// The message carries the list in obj and isRefresh true in its data. The loading
				// layout is made invisible only after the message is sent.
				activity.handler.sendMessage(message);	
				activity.loadingLayout.setVisibility(View.INVISIBLE);				
			}
			else
			{
				activity.loadingText.setText("暂无评论");
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.loadingText.setText("加载失败，点击重试");
			// After a failure, tapping the loading area reloads through the retry click listener.
			activity.loadingLayout.setOnClickListener(activity.retryClickListener);
		}
	}
	@Override
	public final void onError(Exception e) {
		
	}


	

}
