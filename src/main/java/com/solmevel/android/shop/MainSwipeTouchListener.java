/*
 * Maps the raw screen x of a touch to one of three category pages by pageWidth bands and scrolls
 * the pager there. Returning false leaves the event to other handlers.
 */
package com.solmevel.android.shop;

import android.view.MotionEvent;
import android.view.View;

/**
 * Selects the category page that lies under the touched x position.
 */
final class MainSwipeTouchListener implements View.OnTouchListener {
  final MainActivity activity;
  MainSwipeTouchListener(MainActivity activity) {
	this.activity=activity;
  }
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    float currentX = event.getRawX();
    float beginX = event.getX();
    // With pageWidth 360, x 500 lies in [360, 720) and selects page 1, and any x from 720 up
    // selects page 2.
    if (currentX < activity.pageWidth) {
    	activity.categoryPager.setCurrentItem(0, true);
    } else if (currentX >= activity.pageWidth && currentX < 2 * activity.pageWidth) {
    	activity.categoryPager.setCurrentItem(1, true);
    } else if (currentX >= 2 * activity.pageWidth) {
    	activity.categoryPager.setCurrentItem(2, true);
    }
    return false;
  }
}
