/*
 * Mirrors a WebView's load progress in the browser activity's progress layout and bar. The layout
 * is hidden once loading completes and shown again for the next load.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient {
	final MyBrowserActivity activity;

	BrowserChromeClient(MyBrowserActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onProgressChanged(WebView view, int progress) {
		if (progress == 100) {
			activity.progressLayout.setVisibility(View.GONE);
		} else {
			// The layout is only switched back to visible when it is hidden, so each new load
			// after a finished one shows the bar again.
			if (activity.progressLayout.getVisibility() == View.GONE) {
				activity.progressLayout.setVisibility(View.VISIBLE);
			}
			activity.progressBar.setProgress(progress);
		}
		super.onProgressChanged(view, progress);
	}
}
