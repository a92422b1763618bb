/*
 * Reports the result of a QZONE share. Status 200 informs the activity through shareByType(1). Any
 * other status shows a failure toast that quotes the code, with an extra note for -101. onStart
 * shows nothing.
 */
package com.solmevel.android.shop;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

final class QzoneShareListener implements SnsPostListener {
	
	final QzoneShareClickListener clickListener;

	QzoneShareListener(QzoneShareClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onStart() {
		
	}

	@Override
	public final void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {		
		if(stCode == 200) {
	        clickListener.activity.shareByType(1);
		} else {
	        // Stays empty for codes other than -101, so the toast then shows only the bracketed
	        // code.
	        String eMsg = "";
	        if (stCode == -101) {
	          eMsg = "\u6ca1\u6709\u6388\u6743";
	        }
	        Toast.makeText(clickListener.activity, "\u5206\u4eab\u5931\u8d25[" + stCode + "] " + eMsg, Toast.LENGTH_SHORT).show();
		}
	}

}
