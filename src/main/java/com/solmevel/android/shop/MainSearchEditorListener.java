package com.solmevel.android.shop;

import android.view.KeyEvent;
import android.widget.TextView;

final class MainSearchEditorListener implements android.widget.TextView.OnEditorActionListener {
    final MainActivity activity;

    MainSearchEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        switch(i) {
        // On action 3, g() is called and a() gets a listener that searches. Returning false keeps
        // the default editor handling.
        case 3:
            activity.slidingMenu.showContent();
            activity.slidingMenu.setOnClosedListener(new MainSearchMenuListener(this));
            break;

        default:
            return false;
        }
        return false;
    }
}
