/*
 * Shows the page named by the intent's "url" extra in a WebView that is built in code and placed
 * inside a layout container, with the address shown above it. onCreate wires up a chrome client, a
 * web view client that receives an alert dialog, and a close button listener, each handed this
 * activity. The back key steps through the page history before it closes the screen. finish clears
 * the WebView cache and destroys the view before the activity ends.
 */
package com.solmevel.android.shop;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MyBrowserActivity extends BaseActivity {
	private WebView webView;// WebView控件
	private Button closeButton;

	RelativeLayout progressLayout;
	private FrameLayout webContainer;

	TextView urlText;
	ProgressBar progressBar;

	@Override
	public void finish() {
		progressBar.destroyDrawingCache();
		urlText.destroyDrawingCache();
		closeButton.destroyDrawingCache();
		// Passing true also drops cached files on disk, and the view is destroyed before
		// super.finish runs.
		webView.clearCache(true);
		webView.destroy();
		webContainer.destroyDrawingCache();
		progressLayout.destroyDrawingCache();

		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AndroidApplication.registerActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_browser);
		AlertDialog alert = new AlertDialog.Builder(MyBrowserActivity.this)
				.create();

		progressBar = (ProgressBar) this.findViewById(R.id.progress_horizontal);

		String url = this.getIntent().getStringExtra("url");

		// Because the view is built here rather than taken from the layout, it has to be added to
		// the container below and torn down by hand in finish.
		webView = new WebView(this);
		webView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocusFromTouch();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.loadUrl(url);

		progressLayout = (RelativeLayout) this.findViewById(R.id.rootLayout);
		urlText = (TextView) this.findViewById(R.id.url);
		urlText.setText(url);

		webView.setWebChromeClient(new BrowserChromeClient(this));
		webView.setWebViewClient(new BrowserWebViewClient(this, alert));

		webContainer = (FrameLayout) this.findViewById(R.id.myWebView);
		webContainer.addView(webView);

		closeButton = (Button) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new BrowserCloseClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When a history entry exists, back steps to it instead of leaving; otherwise back
		// finishes the screen. Any other key reports unhandled without going to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();// 返回前一个页面
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			webView.destroy();
			return true;
		}
		return false;
	}
}
