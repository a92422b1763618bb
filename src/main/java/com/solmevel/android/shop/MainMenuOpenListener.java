package com.solmevel.android.shop;

import com.jeremyfeinstein.slidingmenu.lib.m;
import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class MainMenuOpenListener implements m {
    final MainMenuToggleClickListener listener;

    MainMenuOpenListener(MainMenuToggleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same steps as MainSearchMenuListener: search, pass searchMenuOpenListener to slidingMenu.a,
     * restore the hint, hide the keyboard.
     */
    public final void a() {
        MainActivity.performSearch(listener.activity, listener.activity.searchInput.getText().toString());
        listener.activity.slidingMenu.a(listener.activity.searchMenuOpenListener);
        listener.activity.searchInput.setHint("\u8F93\u5165\u5173\u952E\u5B57");
        KeyboardUtil.hideKeyboard(listener.activity);
    }
}
