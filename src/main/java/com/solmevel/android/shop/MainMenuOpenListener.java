package com.solmevel.android.shop;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class MainMenuOpenListener implements SlidingMenu.OnClosedListener {
    final MainMenuToggleClickListener listener;

    MainMenuOpenListener(MainMenuToggleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same steps as MainSearchMenuListener: search, make searchResetListener the menu's close
     * listener, restore the hint, hide the keyboard.
     */
    public final void onClosed() {
        MainActivity.performSearch(listener.activity, listener.activity.searchInput.getText().toString());
        listener.activity.slidingMenu.setOnClosedListener(listener.activity.searchResetListener);
        listener.activity.searchInput.setHint("\u8F93\u5165\u5173\u952E\u5B57");
        KeyboardUtil.hideKeyboard(listener.activity);
    }
}
