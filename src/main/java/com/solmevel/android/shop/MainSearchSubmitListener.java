package com.solmevel.android.shop;

import android.view.KeyEvent;
import android.widget.TextView;

import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class MainSearchSubmitListener implements android.widget.TextView.OnEditorActionListener {
    final MainActivity activity;

    MainSearchSubmitListener(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        switch(i) {
        default:
            break;

        // Focus moves off the input before searching with its text. Returning false keeps the
        // default editor handling.
        case 3:
            activity.searchBar.requestFocus();
            MainActivity.performSearch(activity, activity.searchBarInput.getText().toString());
            KeyboardUtil.hideKeyboard(activity);
            break;
        }
        return false;
    }
}
