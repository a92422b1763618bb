package com.solmevel.android.shop;

import android.view.View;

final class MainMenuHideClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuHideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Focus leaves the search input before the sliding menu shows.
        activity.searchBarInput.clearFocus();
        activity.searchBar.requestFocus();
        activity.slidingMenu.showMenu();
    }
}
