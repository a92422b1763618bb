/*
 * Holds a reference to a web view activity and nothing else.
 */
package com.solmevel.android.shop;

/**
 * 持有WebViewActivity的引用
 * 
 */
final class WebViewHolder {
	final WebViewActivity activity;

	WebViewHolder(WebViewActivity webViewActivity) {
		activity = webViewActivity;
	}
}
