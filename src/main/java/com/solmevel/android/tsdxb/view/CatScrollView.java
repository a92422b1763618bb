package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class CatScrollView extends HorizontalScrollView {
	private Scroller scroller;

	/**
	 * Runs the built-in fling and smooth scroll; while this view's own scroller is animating, moves
	 * to its current position and requests another redraw until it finishes.
	 */
	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
	
	public CatScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ev.getAction();
		return super.dispatchTouchEvent(ev);
	}
}
