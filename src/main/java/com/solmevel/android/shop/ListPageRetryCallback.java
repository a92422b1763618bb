package com.solmevel.android.shop;

import android.widget.Toast;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;
import com.solmevel.android.tsdxb.net.ResponseDecoder;
import com.solmevel.android.tsdxb.callback.ResultCallback;
import com.solmevel.android.tsdxb.view.BaseListView;

/**
 * Loads one list page and, on failure, retries that same page up to three times, three seconds
 * apart.
 */
final class ListPageRetryCallback extends ApiCallback {
	final MainActivity activity;

	private final int page;
	private final int tabIndex;

	ListPageRetryCallback(MainActivity activity, int tabIndex, int page) {
		this.activity=activity;
		this.tabIndex = tabIndex;
		this.page = page;
	}
	@Override
	public final void onResponse(ApiResponse response) {
		try {
			ResultCallback r = activity.loadMoreCallback;
			ResponseDecoder.initialize();
			r.onResult(ResponseDecoder.decode(response.getBody()));
		} catch (Exception e) {
			onError(e);
		}
	}
	@Override
	public final void onError(Exception e) {
		// A failure is retried only while the tab's list is flagged empty; otherwise it is
		// dropped.
		if (MainActivity.listViews.get(tabIndex) != null &&((BaseListView) MainActivity.listViews
				.get(tabIndex)).isLoadingMore) {
			// retryCount counts attempts: 0 to 2 allow another try, and reaching 3 resets it to 0
			// and shows the toast.
			if (((BaseListView) MainActivity.listViews
					.get(tabIndex)).retryCount < 3) {
				((BaseListView) MainActivity.listViews
						.get(tabIndex)).retryCount++;
				// The retry runs three seconds later on the main looper, so the screen stays
				// responsive meanwhile.
				activity.listMessageHandler.postDelayed(new Runnable() {
					public void run() {
						((BaseListView) MainActivity.listViews
								.get(tabIndex)).isLoadingMore = false;
						// isLoadingMore was cleared just above, so this retry's own failure retries again
						// only if isLoadingMore is set true meanwhile.
						activity.onLoadMore(page, tabIndex);
					}
				}, 3000);
			} else {
				((BaseListView) MainActivity.listViews
						.get(tabIndex)).retryCount = 0;
				MainActivity.removeFooter(((BaseListView) MainActivity.listViews
						.get(tabIndex)));
				Toast.makeText(activity, "当前网络不给力，稍后再试~",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

}
