/*
 * Applies list messages on the handler's thread to the main activity's category lists, choosing
 * the list by msg.what 0 to 2. It fills that list's adapter, scrolls a refreshed list to position
 * 1, resets the retry count, and ends any load-more or refresh state. Messages with any other what
 * value go only to the base Handler.
 */
package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.solmevel.android.tsdxb.view.BaseListView;

import java.util.List;

final class ListMessageHandler extends Handler {
	final MainActivity activity;

	ListMessageHandler(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
		case 1:
		case 2:
			// Senders must put a list under the key "list"; a null one would fail in the loop
			// below.
			List r = (List) msg.getData().getSerializable("list");
			ArrayAdapter arrayAdapter = ((BaseListView) MainActivity.listViews
					.get(msg.what)).getArrayAdapter();
			// With isRefresh true the old rows are cleared first, so the list is replaced;
			// otherwise the new rows are appended after the existing ones.
			if (msg.getData().getBoolean("isRefresh")) {
				arrayAdapter.clear();
			}
			for (int i = 0; i < r.size(); i++) {
				arrayAdapter.add(r.get(i));
			}
			arrayAdapter.notifyDataSetChanged();

			if (msg.getData().getBoolean("isRefresh")) {
				((BaseListView) MainActivity.listViews.get(msg.what))
						.setSelection(1);
			}

			((BaseListView) MainActivity.listViews.get(msg.what)).retryCount = 0;
			// A successful load ends any retry run, since retryCount was reset to 0 just above.
			if (((BaseListView) MainActivity.listViews.get(msg.what)).isLoadingMore) {
				((BaseListView) MainActivity.listViews.get(msg.what)).isLoadingMore = false;
				((BaseListView) MainActivity.listViews.get(msg.what))
						.removeFooterView(null);
			}

			// Sets refreshing and clears isRefreshing when the list has a header or is loading for
			// the first time.
			if (((BaseListView) MainActivity.listViews.get(msg.what)).headerLayout != null
					|| ((BaseListView) MainActivity.listViews.get(msg.what)).isRefreshing) {
				((BaseListView) MainActivity.listViews.get(msg.what))
						.onRefreshComplete(true);
				((BaseListView) MainActivity.listViews.get(msg.what)).isRefreshing = false;
			}

			break;
		}

		super.handleMessage(msg);
	}

}
