package com.solmevel.android.shop;

import android.widget.AdapterView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MainItemSelectListener implements SlidingMenu.OnClosedListener {
    final MainItemClickListener listener;

    private final AdapterView adapterView;

    private final int position;

    MainItemSelectListener(MainItemClickListener listener, AdapterView adapterView, int position) {
        this.listener = listener;
        this.adapterView = adapterView;
        this.position = position;
    }

    public final void onClosed() {
        // The category id is the item's toString. The category list is then invalidated, and
        // the menu's close listener is cleared.
        MainActivity.selectCategory(listener.activity, adapterView.getItemAtPosition(position).toString());
        listener.activity.categoryAdapter.notifyDataSetInvalidated();
        listener.activity.slidingMenu.setOnClosedListener(null);
    }
}
