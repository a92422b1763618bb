/*
 * Keeps link navigation inside the WebView: each URL is loaded into the same view, and returning
 * true marks the navigation as handled.
 */
package com.solmevel.android.shop;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前WebView中打开页面中的链接
 */
final class WebNavigationClient extends WebViewClient {
	final WebViewActivity activity;

	WebNavigationClient(WebViewActivity webViewActivity) {
		activity = webViewActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
