/*
 * Applies a search result map to one category tab of the main activity. The tab index selects the
 * page and its list view, and pageCount sets the list's total. A zero count shows an empty hint
 * with the search keyword. A non-zero count hides the hint and posts the result list to the list
 * handler as a refresh. Indices at or beyond the number of category pages are ignored.
 */
package com.solmevel.android.shop;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevel.android.tsdxb.callback.ResultCallback;
import com.solmevel.android.tsdxb.view.BaseListView;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

final class EmptySearchResultCallback implements ResultCallback {
	final MainActivity activity;

	EmptySearchResultCallback(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onResult(Map c) {

		int cattitlebarIndex = (Integer) c.get("cattitlebarIndex");
		
		// Guards against an index with no page, for example index 3 when only pages 0 to 2 exist;
		// nothing changes then.
		if (cattitlebarIndex < activity.categoryPages.size()) {
			activity.emptyLayout = (RelativeLayout) ((View) activity.categoryPages.get(cattitlebarIndex))
					.findViewById(R.id.emptyLayout);
			BaseListView baesListView = (BaseListView) MainActivity.listViews.get(cattitlebarIndex);
			List r = (List) c.get("resultlist");
			// pageCount must be present as an Integer, because unboxing a missing value throws.
			baesListView.totalCount = (Integer) c.get("pageCount");
			// A pageCount of 0 shows the hint naming AndroidApplication.searchKeyword, and the
			// result list is not used.
			if (baesListView.totalCount == 0) {
				TextView emptyHint = (TextView) activity.emptyLayout
						.findViewById(R.id.emptyHint);
				emptyHint.setText("没有搜索到关于 "
						+ AndroidApplication.searchKeyword + " 的结果。");
				activity.emptyLayout.setVisibility(View.VISIBLE);

				// Ends the pull-to-refresh state when a header exists or a refresh is running, so
				// the refresh display stops even though no rows arrive.
				if (((BaseListView) MainActivity.listViews
						.get(cattitlebarIndex)).headerLayout != null
						|| ((BaseListView) MainActivity.listViews
								.get(cattitlebarIndex)).isRefreshing) {
					((BaseListView) MainActivity.listViews
							.get(cattitlebarIndex)).onRefreshComplete(true);
					((BaseListView) MainActivity.listViews
							.get(cattitlebarIndex)).isRefreshing = false;
				}
			}
			
			else {
				activity.emptyLayout.setVisibility(View.INVISIBLE);
				// A null list leaves the adapter untouched. message.what carries the tab index so
				// that ListMessageHandler updates the matching list.
				if (r != null) {
					Bundle data = new Bundle();
					data.putSerializable("list", (Serializable) r);
					data.putBoolean("isRefresh", true);

					Message message = new Message();
					message.what = cattitlebarIndex;
					message.setData(data);
					activity.listMessageHandler.sendMessage(message);
				}
			}
		}

	}
}
