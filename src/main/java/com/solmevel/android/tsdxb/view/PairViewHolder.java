/*
 * Holds the views and drawables of one product card. ProductPairAdapter.bindItem fills the "left"
 * fields for both the left and the right card.
 */
package com.solmevel.android.tsdxb.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PairViewHolder {
	TextView leftTitle;
	TextView leftPrice;
	TextView leftCount;
	TextView leftShop;
	ImageView leftThumb;
	RelativeLayout rightCard;
	RelativeLayout leftCard;
	RelativeLayout clickArea;
	int leftMallResId ;
	Drawable leftMallDrawable;
	Drawable leftCountDrawable;}
