/*
 * Closes DetailsActivity through its closeActivity method each time the attached view is clicked.
 */
package com.solmevel.android.shop;

import android.view.View;

final class CloseListener implements View.OnClickListener {
    final DetailsActivity activity;

    CloseListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.closeActivity();
    }
}
