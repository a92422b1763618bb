/*
 * Caches a list_item row's child views and drawables so ProductAdapter looks each view up only the
 * first time a row is bound.
 */
package com.solmevel.android.tsdxb.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView titleView;
	TextView priceView;
	ImageView thumbView;
	TextView badgeView;
	TextView salesView;
	TextView shopView;
	int mallResId ;
	Drawable salesDrawable ;
	Drawable priceDrawable ;	
	Drawable shopDrawable ;
}
