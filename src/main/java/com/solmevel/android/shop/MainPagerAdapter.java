/*
 * Feeds the main category ViewPager from the activity's categoryPages list. A page view is added
 * on instantiate and removed on destroy. The page count always equals the list size, and each page
 * view itself serves as its key object.
 */
package com.solmevel.android.shop;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class MainPagerAdapter extends PagerAdapter {
	final MainActivity activity;

	MainPagerAdapter(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void destroyItem(View container, int position, Object object) {
		if (position < activity.categoryPages.size()) {
			((ViewPager) container).removeView(activity.categoryPages
					.get(position));
		}
	}
	@Override
	public final void finishUpdate(View container) {
	}
	@Override
	public final int getCount() {
		return activity.categoryPages.size();
	}
	
	@Override
	public final Object instantiateItem(View container, int position) {
		if (position < activity.categoryPages.size()) {
			((ViewPager) container).addView(activity.categoryPages
					.get(position));
		}
		// The position must be below the list size, since this get, unlike the addView above, has
		// no bounds check.
		return activity.categoryPages.get(position);
	}
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Matching by identity works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}
	@Override
	public final void restoreState(Parcelable parcel, ClassLoader loader) {
	}
	@Override
	public final Parcelable saveState() {
		// No state is saved, so restoreState never has anything to restore.
		return null;
	}
	@Override
	public final void startUpdate(View container) {
	}
} // end category pager adapter
