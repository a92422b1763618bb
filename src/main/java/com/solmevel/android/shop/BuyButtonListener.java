/*
 * Forwards a click on a buy button to DetailsActivity.linkToBuy, passing along the clicked view.
 */
package com.solmevel.android.shop;

import android.view.View;

final class BuyButtonListener implements View.OnClickListener {
    final DetailsActivity activity;

    BuyButtonListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.linkToBuy(v);
    }
}
