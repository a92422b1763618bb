/*
 * Pull-to-refresh callback whose only argument is an int position.
 */
package com.solmevel.android.tsdxb.listener;

/**
 * 下拉刷新
 */
public interface RefreshListener {
	void onRefresh(int position);
}
