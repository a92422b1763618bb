/*
 * When clicked while visible, fades out the first-setup layout on the main screen. It uses the
 * activity's shared fade animation for 500 ms and a listener that removes the layout at the end.
 */
package com.solmevel.android.shop;

import android.view.View;

final class MainBannerHideClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainBannerHideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // A null or already hidden layout makes the click a no-op, so repeated taps do not restart
        // the fade.
        if(activity.firstSetupLayout != null && activity.firstSetupLayout.getVisibility() == View.VISIBLE) {
            activity.fadeAnimation.setDuration(500);
            activity.fadeAnimation.setAnimationListener(null);
            activity.fadeAnimation.setAnimationListener(new MainBannerAnimationListener(this));
            activity.firstSetupLayout.startAnimation(activity.fadeAnimation);
        }
    }
}
