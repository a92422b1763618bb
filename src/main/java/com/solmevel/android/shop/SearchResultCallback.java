/*
 * Routes a search result map to the list handler. The tab's list view is looked up by
 * cattitlebarIndex, pageCount is stored as its total, and the result list is posted with that
 * index as message.what. No isRefresh flag is set, so ListMessageHandler appends the rows instead
 * of clearing first.
 */
package com.solmevel.android.shop;

import android.os.Bundle;
import android.os.Message;

import com.solmevel.android.tsdxb.callback.ResultCallback;
import com.solmevel.android.tsdxb.view.BaseListView;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

final class SearchResultCallback implements ResultCallback {
	final MainActivity activity;

	SearchResultCallback(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onResult(Map c) {
		
		int cattitlebarIndex = (Integer) c.get("cattitlebarIndex");
		BaseListView baesListView = (BaseListView) MainActivity.listViews.get(cattitlebarIndex);

		List r = (List)c.get("resultlist");
		// Nothing is posted when the tab has no list view; when the result list is null, totalCount
		// is still updated.
		if (baesListView != null) {
			baesListView.totalCount = (Integer) c.get("pageCount");
			if (r != null) {
				Bundle data = new Bundle();
				data.putSerializable("list", (Serializable) r);
				Message message = new Message();
				message.what = cattitlebarIndex;
				message.setData(data);
				activity.listMessageHandler.sendMessage(message);

			}
		}
	}
}
