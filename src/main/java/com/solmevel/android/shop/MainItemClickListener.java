package com.solmevel.android.shop;

import android.view.View;
import android.widget.AdapterView;

final class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.slidingMenu.showContent();
        // The tapped adapter view and position are kept for the menu's close listener.
        activity.slidingMenu.setOnClosedListener(new MainItemSelectListener(this, adapterView, position));
    }
}
