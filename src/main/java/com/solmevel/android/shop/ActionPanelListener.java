/*
 * Hides the share views of DetailsActivity whenever the view this listener is attached to is
 * clicked.
 */
package com.solmevel.android.shop;

import android.view.View;

final class ActionPanelListener implements View.OnClickListener {
    final DetailsActivity activity;

    ActionPanelListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.hideShareViews();
    }
}
