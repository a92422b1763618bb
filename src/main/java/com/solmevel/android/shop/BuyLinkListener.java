/*
 * Forwards a click on a buy link to DetailsActivity.linkToBuy, passing along the clicked view.
 */
package com.solmevel.android.shop;

import android.view.View;

final class BuyLinkListener implements View.OnClickListener {
    final DetailsActivity activity;

    BuyLinkListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.linkToBuy(v);
    }
}
