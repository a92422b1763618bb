/*
 * Handles page load errors and link navigation for the in-app browser. Each error is logged,
 * toasted and shown in a supplied dialog. Clicked links load in the same WebView and update the
 * activity's address text.
 */
package com.solmevel.android.shop;

import android.app.AlertDialog;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class BrowserWebViewClient extends WebViewClient {
	final MyBrowserActivity activity;

	private final AlertDialog dialog;

	BrowserWebViewClient(MyBrowserActivity activity, AlertDialog dialog) {
		this.activity=activity;
		this.dialog = dialog;
	}
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// This means there was an error loading the HTML page
		Log.e("DetailsActivity", "Error: " + description);
		Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT)
				.show();
		// The one dialog passed in is reused, so each error overwrites its title, message and OK
		// button before it is shown.
		dialog.setTitle("Error");
		dialog.setMessage(description);
		dialog.setButton("OK", new ErrorDialogOkListener(this));
		dialog.show();
	}
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		Log.i("url", url);
		activity.urlText.setText(url);
		// Returning true tells the WebView that this method handled the URL itself, since loadUrl
		// was already called above.
		return true;
	}
}
