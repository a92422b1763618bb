package com.solmevel.android.shop;

import android.view.View;

final class MainMenuToggleClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainMenuToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls g(), then registers a listener that searches with the current searchInput text.
     */
    public final void onClick(View view) {
        activity.slidingMenu.showContent();
        activity.slidingMenu.setOnClosedListener(new MainMenuOpenListener(this));
    }
}
