/*
 * Handler that forces the details screen's content text to redraw when it receives message 0;
 * every other code only reaches the base handler.
 */
package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;

final class DetailsInvalidateHandler extends Handler {

	final DetailsActivity activity;

	DetailsInvalidateHandler(DetailsActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.contentText.invalidate();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
