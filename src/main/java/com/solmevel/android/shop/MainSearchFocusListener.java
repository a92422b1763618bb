/*
 * Switches the search bar input between editing and idle looks as focus changes. On focus the hint
 * is cleared and the clear icon is shown at the right. On focus loss the hint returns, the
 * drawable is removed and the keyboard is hidden.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class MainSearchFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    MainSearchFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            activity.searchBarInput.setHint("");
            activity.searchBarInput.setCompoundDrawables(null, null, activity.clearIcon, null);
            // "input_method" is the system service name that returns the InputMethodManager.
            InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService("input_method");
            if(inputmethodmanager.isActive())
                inputmethodmanager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            return;
        } else {
            activity.searchBarInput.setHint("\u8F93\u5165\u5173\u952E\u5B57");
            activity.searchBarInput.setCompoundDrawables(null, null, null, null);
            KeyboardUtil.hideKeyboard(activity);
            return;
        }
    }
}
