/*
 * Click handler for the QZONE share button. It hides the share views, then posts a share to the
 * QZONE medium through the activity's shareService, with a QzoneShareListener to receive the
 * outcome.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class QzoneShareClickListener implements View.OnClickListener {

	final DetailsActivity activity;

	QzoneShareClickListener(DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.hideShareViews();
		activity.shareService
				.postShare(v.getContext(), SHARE_MEDIA.QZONE, new QzoneShareListener(this));
	}
}
