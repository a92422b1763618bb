/*
 * Shows the clear icon at the right of the search input while it holds any text and removes all
 * compound drawables once it is empty, checking after each change. The before and on change
 * callbacks do nothing.
 */
package com.solmevel.android.shop;

import android.text.Editable;
import android.text.TextWatcher;

final class MainSearchTextWatcher implements TextWatcher {
    final MainActivity activity;

    MainSearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        if(editable.length() > 0) {
            activity.searchInput.setCompoundDrawables(null, null, activity.clearIcon, null);
            return;
        } else {
            activity.searchInput.setCompoundDrawables(null, null, null, null);
            return;
        }
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
