package com.solmevel.android.shop;

import android.widget.Toast;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;
import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.callback.ResultCallback;
import com.solmevel.android.tsdxb.view.BaseListView;

/**
 * Refreshes a tab and, on failure, reruns the refresh up to five times, three seconds
 * apart.
 */
final class ListRefreshRetryCallback extends ApiCallback {
	final MainActivity activity;

	private final int tabIndex;

	ListRefreshRetryCallback(MainActivity activity, int tabIndex) {
		this.activity=activity;
		this.tabIndex = tabIndex;
	}
	@Override
	public final void onResponse(ApiResponse response) {
		try {
			ResultCallback r = activity.refreshCallback;
			ResponseDecoder.initialize();
			r.onResult(ResponseDecoder.decode(response.getBody()));
		} catch (Exception e) {
			onError(e);

		}
	}
	@Override
	public final void onError(Exception e) {
		// A failure is retried only while the tab is flagged as first load.
		if (MainActivity.listViews.get(tabIndex) != null &&((BaseListView) MainActivity.listViews
				.get(tabIndex)).isRefreshing) {
			// retryCount 0 to 4 allows another attempt; at 5 it resets to 0, calls stopLoading and
			// shows a toast.
			if (((BaseListView) MainActivity.listViews
					.get(tabIndex)).retryCount < 5) {
				((BaseListView) MainActivity.listViews
						.get(tabIndex)).retryCount++;
				// The retry runs three seconds later on the main looper, so the screen stays
				// responsive meanwhile.
				activity.listMessageHandler.postDelayed(new Runnable() {
					public void run() {
						((BaseListView) MainActivity.listViews
								.get(tabIndex)).isRefreshing = false;
						// isRefreshing was cleared just above, so a failure here retries again only
						// if it is set again.
						activity.refreshPage(tabIndex);
					}
				}, 3000);
			} else {
				((BaseListView) MainActivity.listViews
						.get(tabIndex)).retryCount = 0;
				MainActivity.stopLoading(((BaseListView) MainActivity.listViews
						.get(tabIndex)));
				Toast.makeText(activity, "当前网络不给力，稍后再试~",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

}
