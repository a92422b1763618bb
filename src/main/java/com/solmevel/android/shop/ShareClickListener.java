/*
 * Hides the share panel, then posts a share to Sina Weibo through the activity's shareService. It
 * passes itself to ShareResultListener, which reaches the activity through it.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class ShareClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    ShareClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.hideShareViews();
        this.activity.shareService.postShare(v.getContext(), SHARE_MEDIA.SINA, new ShareResultListener(this));
    }
}
