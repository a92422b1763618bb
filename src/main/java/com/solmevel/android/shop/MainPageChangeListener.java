package com.solmevel.android.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.solmevel.android.tsdxb.util.AnimationUtil;
import com.solmevel.android.tsdxb.view.ProductAdapter;
import com.solmevel.android.tsdxb.view.ProductPairAdapter;

/**
 * On a page change, slides the tab indicator, updates the position and title, and redraws the
 * selected tab's adapter.
 */
final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onPageScrollStateChanged(int state) {
	}
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public final void onPageSelected(int position) {

		if (position < MainActivity.listViews.size()) {
			// A tab already loaded but still empty, with no empty hint showing, is marked for a
			// reload that waits for the tab indicator slide to end.
			if (MainActivity.listViews.get(position).isRefreshing == false) {
				if (MainActivity.listViews.get(position).getArrayAdapter()
						.getCount() == 0) {
					if (position < activity.categoryPages.size()) {
						activity.emptyLayout = (RelativeLayout) activity.categoryPages
								.get(position).findViewById(R.id.emptyLayout);
						if (activity.emptyLayout.getVisibility() != View.VISIBLE) {
							activity.pendingRefresh = true;
						}
					}
				}
			}
		}

		Animation.AnimationListener animationEndListener = new PageAnimationEndListener(this);

		// Slides only when the page really changes, from 0 to 2 with pageWidth 360 going from
		// scrollX 0 to 720; with no slide, a pending reload waits.
		if (MainActivity.currentPosition > position) {
			AnimationUtil.slide(activity.tabIndicator, activity.scrollX, position
					* activity.pageWidth, animationEndListener);
		} else if (MainActivity.currentPosition < position) {
			AnimationUtil.slide(activity.tabIndicator, activity.scrollX, position
					* activity.pageWidth, animationEndListener);
		}
		// Updated only after the comparison above, which needs the old position.
		activity.scrollX = position * activity.pageWidth;
		MainActivity.currentPosition = position;
		if (position < MainActivity.listViews.size()) {
			AndroidApplication.selectedCategoryId = MainActivity.listViews
					.get(MainActivity.currentPosition).categoryId;
		}

		activity.showCategoryTitle();

		switch (position) {
		case 0:

			// Page 0 takes touches on the full screen and every other page only at the margin.
			activity.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			break;
		default:
			activity.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			break;
		}

		ArrayAdapter arrayAdapter = MainActivity.listViews
				.get(MainActivity.currentPosition).getArrayAdapter();
		switch (MainActivity.currentPosition) {
		case 0:
			ProductAdapter.enabled = true;
			break;

		// Tabs 1 and 2 must use a ProductPairAdapter or this cast throws ClassCastException.
		case 1:
		case 2:
			((ProductPairAdapter) arrayAdapter).showDivider = true;
			break;
		}

		arrayAdapter.notifyDataSetChanged();

	}
}
