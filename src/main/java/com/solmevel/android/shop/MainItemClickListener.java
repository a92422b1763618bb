package com.solmevel.android.shop;

import android.view.View;
import android.widget.AdapterView;

final class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.slidingMenu.g();
        // The tapped adapter view and position are kept for the listener passed to slidingMenu.a.
        activity.slidingMenu.a(new MainItemSelectListener(this, adapterview, i));
    }
}
