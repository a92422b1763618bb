/*
 * On a click, plays the activity's shared fade animation on the first-run hint for 500 ms, with a
 * fresh DetailsPanelAnimationListener that hides the hint when the fade ends.
 */
package com.solmevel.android.shop;

import android.view.View;

final class DetailsPanelToggleListener implements View.OnClickListener {
    final DetailsActivity activity;

    DetailsPanelToggleListener(DetailsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.fadeAnimation.setDuration(500);
        activity.fadeAnimation.setAnimationListener(null);
        activity.fadeAnimation.setAnimationListener(new DetailsPanelAnimationListener(this));
        activity.firstRunHint.startAnimation(activity.fadeAnimation);
    }
}
