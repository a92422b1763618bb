/*
 * Hides the main screen's first-setup layout with GONE when the fade started by
 * MainBannerHideClickListener ends. The start and repeat callbacks do nothing.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.view.animation.Animation;

final class MainBannerAnimationListener implements Animation.AnimationListener {
    final MainBannerHideClickListener listener;

    MainBannerAnimationListener(MainBannerHideClickListener listener) {
        this.listener = listener;
    }

    public final void onAnimationEnd(Animation animation) {
        listener.activity.firstSetupLayout.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
