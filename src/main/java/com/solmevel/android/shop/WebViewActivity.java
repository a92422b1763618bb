/*
 * Shows a page in a WebView. If the launching intent carries urlStr, it enables JavaScript and
 * zoom, focuses the view and loads that URL. Whether or not a URL was given, it exposes a
 * WebViewHolder to page scripts under the name Methods and installs WebNavigationClient.
 */
package com.solmevel.android.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;

public class WebViewActivity extends Activity {
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		WebView browser = (WebView) findViewById(R.id.Webkit);
		Intent intent = getIntent();
		if (!intent.equals(null)) {
			Bundle bundle = intent.getExtras();
			// With no extras, or no urlStr key, nothing is loaded and the settings are left at
			// their defaults.
			if ((bundle != null) && (bundle.containsKey("urlStr"))) {
				final String url = bundle.getString("urlStr");
				final WebSettings settings = browser.getSettings();
				settings.setJavaScriptEnabled(true);
				settings.setSupportZoom(true);
				browser.requestFocus();
				browser.loadUrl(url);
				Log.i("MainActivity", "WebView Starting....");
			}
		}
		browser.addJavascriptInterface(new WebViewHolder(this), "Methods");
		browser.setWebViewClient(new WebNavigationClient(this));
	}
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
