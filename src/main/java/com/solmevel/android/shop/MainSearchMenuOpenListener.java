/*
 * Serves as a menu close listener that resets the search input by emptying its text, restoring its
 * hint and hiding the keyboard, without running a search.
 */
package com.solmevel.android.shop;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class MainSearchMenuOpenListener implements SlidingMenu.OnClosedListener {
    final MainActivity activity;

    MainSearchMenuOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClosed() {
        activity.searchInput.setText("");
        activity.searchInput.setHint("\u8F93\u5165\u5173\u952E\u5B57");
        KeyboardUtil.hideKeyboard(activity);
    }
}
