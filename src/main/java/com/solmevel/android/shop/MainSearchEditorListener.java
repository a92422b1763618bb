package com.solmevel.android.shop;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class MainSearchEditorListener implements TextView.OnEditorActionListener {
    final MainActivity activity;

    MainSearchEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        switch(actionId) {
        // On the search action, showContent() is called and setOnClosedListener gets a listener
        // that searches. Returning false keeps the default editor handling.
        case EditorInfo.IME_ACTION_SEARCH:
            activity.slidingMenu.showContent();
            activity.slidingMenu.setOnClosedListener(new MainSearchMenuListener(this));
            break;

        default:
            return false;
        }
        return false;
    }
}
