package com.solmevel.android.shop;

import com.jeremyfeinstein.slidingmenu.lib.m;
import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class MainSearchMenuListener implements m {
    final MainSearchEditorListener listener;

    MainSearchMenuListener(MainSearchEditorListener listener) {
        this.listener = listener;
    }

    /**
     * Searches with searchInput's text, then passes searchMenuOpenListener to slidingMenu.a, restores
     * the hint and hides the keyboard.
     */
    public final void a() {
        MainActivity.performSearch(listener.activity, listener.activity.searchInput.getText().toString());
        listener.activity.slidingMenu.a(listener.activity.searchMenuOpenListener);
        listener.activity.searchInput.setHint("\u8F93\u5165\u5173\u952E\u5B57");
        KeyboardUtil.hideKeyboard(listener.activity);
    }
}
