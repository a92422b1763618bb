package com.solmevel.android.shop;

import android.view.View;

final class MainMenuToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls showContent(), then registers a close listener that searches with the current
     * searchInput text.
     */
    public final void onClick(View view) {
        activity.slidingMenu.showContent();
        activity.slidingMenu.setOnClosedListener(new MainMenuOpenListener(this));
    }
}
