package com.solmevel.android.shop;

import android.view.View;

final class ReloadListener implements View.OnClickListener {
    final DetailsActivity activity;

    ReloadListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The retry count is reset before the product reloads.
        this.activity.retryCount = 0;
        this.activity.loadProduct();
    }
}
