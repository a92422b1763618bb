/*
 * Clears the search by emptying the search bar input and the shared
 * AndroidApplication.searchKeyword, clearing the shown results and hiding the keyboard. It then
 * reloads the current page.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.solmevel.android.tsdxb.util.KeyboardUtil;

final class MainClearSearchClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClearSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.searchBarInput.setText("");
        AndroidApplication.searchKeyword = "";
        activity.clearResults();
        KeyboardUtil.hideKeyboard(activity);
        activity.refreshPage(MainActivity.currentPosition);
    }
}
