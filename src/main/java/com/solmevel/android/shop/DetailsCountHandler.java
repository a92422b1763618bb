/*
 * Handler that redraws a vote count label after DetailsActionCallback has stored the new value on
 * the activity. Message 0 updates the ding label, 1 the cai label and 2 the favourite label. For 0
 * and 1 it also saves the current time in preferences under a key made of the action name and the
 * product id.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

final class DetailsCountHandler extends Handler {

	final DetailsActivity activity;

	DetailsCountHandler(DetailsActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {	    
	    final SharedPreferences.Editor editor = DetailsActivity.preferences.edit();
	    switch (msg.what) {
	    case 0:
	      this.activity.dingText.setText("\u9876(" + this.activity.dingCount + ")");
	      this.activity.dingText.invalidate();
	      // For product id 42 the key is DING_TIME42, so each product has its own timestamp.
	      editor.putLong("DING_TIME" + this.activity.product.getId(), System.currentTimeMillis());
	      editor.commit();
	      break;
	    case 1:
	      this.activity.caiText.setText("\u8e29(" + this.activity.caiCount + ")");
	      this.activity.caiText.invalidate();
	      editor.putLong("CAI_TIME" + this.activity.product.getId(), System.currentTimeMillis());
	      editor.commit();
	      break;
	    case 2:
	      this.activity.favText.setText("\u6536\u85cf(" + this.activity.favCount + ")");
	      this.activity.favText.invalidate();
	      break;
	    default:
	      break;
	    }
	    super.handleMessage(msg);
	}
}
