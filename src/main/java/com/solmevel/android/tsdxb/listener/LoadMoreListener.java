/*
 * Callback interface asking for another page, given a page index and a position.
 */
package com.solmevel.android.tsdxb.listener;

/**
 * 加载更多
 */
public interface LoadMoreListener {
	void onLoadMore(int pageIndex, int position);
}
