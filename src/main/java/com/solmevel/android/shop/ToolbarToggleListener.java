/*
 * Toggles the share panel, using shareView's visibility as its open or closed state. Showing the
 * panel makes four views visible, and hiding it is left to hideShareViews.
 */
package com.solmevel.android.shop;

import android.view.View;

final class ToolbarToggleListener implements View.OnClickListener {
    final DetailsActivity activity;

    ToolbarToggleListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.shareView.getVisibility() == View.VISIBLE) {
            this.activity.hideShareViews();
        } else {
            // These four views are shown together, so all of them must be visible for the panel to
            // appear open.
            this.activity.shareArrowIcon.setVisibility(View.VISIBLE);
            this.activity.shareView.setVisibility(View.VISIBLE);
            this.activity.shareOverlay.setVisibility(View.VISIBLE);
            this.activity.shareDividerLine.setVisibility(View.VISIBLE);
        }
    }
}
