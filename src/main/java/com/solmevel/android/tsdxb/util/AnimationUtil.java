/*
 * Slides a view horizontally by pixel offsets over 300 ms. Because setFillAfter only affects
 * drawing, the view stays shown at toX while its layout position does not move. The listener
 * reports the start and end of the slide.
 */
package com.solmevel.android.tsdxb.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具
 */
public final class AnimationUtil {

	/**
	 * 水平平移view，停在终点
	 */
	public static void slide(View view, int fromX, int toX, Animation.AnimationListener listener) {
		TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
		animation.setDuration(300);
		animation.setFillAfter(true);
		animation.setAnimationListener(listener);
		view.startAnimation(animation);
	}
}
