/*
 * Runs when the sliding menu opens and fills the category list with the keys of the category map
 * for the current page. It also hides the first-setup layout, moves focus off the search input and
 * sets an edit hint chosen by the page. The adapter is created once and then refilled in place
 * when the page changes, with its menuType recording which page its items came from.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.solmevel.android.tsdxb.util.ListViewUtils;
import com.solmevel.android.tsdxb.view.CategoryMenuAdapter;

import java.util.ArrayList;
import java.util.Iterator;

final class MainCategoryMenuListener implements SlidingMenu.OnOpenedListener {
    final MainActivity activity;

    MainCategoryMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter is built when categoryList has none or has no items. Otherwise categoryAdapter
     * must already exist, and it is refilled only when currentPosition differs from its menuType.
     */
    public final void onOpened() {
        if(activity.categoryList.getAdapter() == null || activity.categoryList.getAdapter().getCount() == 0) {
            ArrayList arraylist = new ArrayList();
            String s;
            // Collects the map's keys in the map's iteration order, adding each key in the loop's
            // update clause after the body reads it.
            for(Iterator iterator = AndroidApplication.getCategoryMap(MainActivity.currentPosition).keySet().iterator(); iterator.hasNext(); arraylist.add(s))
                s = (String)iterator.next();

            // Stored on the activity so the branch below and MainItemSelectListener can reach the
            // same adapter.
            activity.categoryAdapter = new CategoryMenuAdapter(activity, arraylist, MainActivity.currentPosition);
            activity.categoryList.setAdapter(activity.categoryAdapter);
            ListViewUtils.adjustHeight(activity.categoryList);
        } else
        if(activity.categoryAdapter.menuType != MainActivity.currentPosition) {
            // Clearing before menuType is updated and refilled keeps the adapter from mixing keys
            // of two pages.
            activity.categoryAdapter.clear();
            activity.categoryAdapter.menuType = MainActivity.currentPosition;
            String s1;
            for(Iterator iterator1 = AndroidApplication.getCategoryMap(MainActivity.currentPosition).keySet().iterator(); iterator1.hasNext(); activity.categoryAdapter.add(s1))
                s1 = (String)iterator1.next();

            activity.categoryAdapter.notifyDataSetChanged();
            ListViewUtils.adjustHeight(activity.categoryList);
        }
        if(activity.firstSetupLayout.getVisibility() == View.VISIBLE)
            activity.firstSetupLayout.setVisibility(View.GONE);
        // Focus moves to the search bar so the search input loses it.
        activity.searchBarInput.clearFocus();
        activity.searchBar.requestFocus();
        // Positions other than 0, 1 and 2 leave editHintText unchanged.
        switch(MainActivity.currentPosition) {
        case 0:
            activity.editHintText.setText("\u7F16\u8F91\u63A8\u8350\u680F\u76EE");
            return;

        case 1:
            activity.editHintText.setText("9.9\u9891\u9053\u680F\u76EE");
            return;

        case 2:
            activity.editHintText.setText("\u5929\u5929\u7279\u4EF7\u680F\u76EE");
            return;
        }
    }
}
