/*
 * Listens to the fade started by DetailsPanelToggleListener and hides the first-run hint with GONE
 * once the fade ends, so it no longer takes layout space. Start and repeat events are ignored.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.view.animation.Animation;

final class DetailsPanelAnimationListener implements Animation.AnimationListener {
    final DetailsPanelToggleListener listener;

    DetailsPanelAnimationListener(DetailsPanelToggleListener listener) {
        this.listener = listener;
    }

    public final void onAnimationEnd(Animation animation) {
        listener.activity.firstRunHint.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
