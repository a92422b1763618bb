/*
 * Runs a search on the search bar input's text when the keyboard's search action fires. Focus
 * moves to the search bar, performSearch gets the text, and the keyboard is hidden.
 */
package com.solmevel.android.shop;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class MainSearchSubmitListener implements TextView.OnEditorActionListener {
    final MainActivity activity;

    MainSearchSubmitListener(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        switch(actionId) {
        default:
            break;

        case EditorInfo.IME_ACTION_SEARCH:
            activity.searchBar.requestFocus();
            MainActivity.performSearch(activity, activity.searchBarInput.getText().toString());
            KeyboardUtil.hideKeyboard(activity);
            break;
        }
        // false is returned for every action, so the editor still does its default handling.
        return false;
    }
}
