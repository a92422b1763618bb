/*
 * Handler that rebuilds the details screen through DetailsActivity.showProduct when it receives
 * message 0, and ignores every other code.
 */
package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;

final class DetailsRefreshHandler extends Handler {
	
	final DetailsActivity activity;
	
	DetailsRefreshHandler(DetailsActivity activity) {
		this.activity = activity;
	}
	public final void handleMessage(Message msg) {	    
	    switch (msg.what) {
	    case 0:
	      DetailsActivity.showProduct(this.activity);
	      break;
	    default:
	      break;
	    }

	}
}
