/*
 * Forwards a click on buy text to DetailsActivity.linkToBuy, passing along the clicked view.
 */
package com.solmevel.android.shop;

import android.view.View;

final class BuyTextListener implements View.OnClickListener {
    final DetailsActivity activity;

    BuyTextListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.linkToBuy(v);
    }
}
