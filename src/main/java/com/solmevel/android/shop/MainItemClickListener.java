package com.solmevel.android.shop;

import android.view.View;
import android.widget.AdapterView;

final class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.slidingMenu.showContent();
        // The tapped adapter view and position are kept for the menu's close listener.
        activity.slidingMenu.setOnClosedListener(new MainItemSelectListener(this, adapterview, i));
    }
}
