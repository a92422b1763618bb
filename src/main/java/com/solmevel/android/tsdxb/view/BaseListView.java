/*
 * A ListView base that keeps pull-to-refresh and paging state in public fields and renders the
 * header for the current state. The header views (headerLayout, arrowView, tipView, progressBar)
 * are assigned by callers; updateHeaderState uses them directly, so they must be set before it or
 * onRefreshComplete runs. The constructor prepares two 250 ms arrow rotations used when the header
 * switches between pull and release.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmevel.android.shop.AndroidApplication;
import com.solmevel.android.shop.R;

public class BaseListView extends ListView {
	
	public LinearLayout headerLayout;
	public View footerView;
	public TextView tipView;
	public ImageView arrowView;
	public ProgressBar progressBar;
	public Long lastRefreshTime = 0l;
	public boolean isRefreshing = false;
	public boolean isLoadingMore = false;
	public boolean isBusy = false;
	public boolean isFlipped;
	
	public int headerWidth;
	public int state;
	public int retryCount = 0;
	public int headerHeight;
	public int categoryId = 0;
	public int firstVisiblePosition;
	public int pageSize = 10;
	public int pageIndex = 1;
	public int totalCount = 1;
	
	public int tabIndex = 0;
	public int startY;
	public boolean isStartRecorded;
	
	public ArrayAdapter adapter;
	public ArrayAdapter getArrayAdapter() { return adapter; }
	
	/**
	 * Rotates the arrow from 0 to -180 degrees around its centre; fillAfter keeps the turned angle
	 * after the animation ends, and flipDownAnimation turns it back.
	 */
	public RotateAnimation flipUpAnimation = new RotateAnimation(0, -180,
			RotateAnimation.RELATIVE_TO_SELF, 0.5f,
			RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	public RotateAnimation flipDownAnimation;
	

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.flipUpAnimation.setInterpolator(new LinearInterpolator());
		this.flipUpAnimation.setDuration(250L);
		this.flipUpAnimation.setFillAfter(true);

		this.flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		this.flipDownAnimation.setInterpolator(new LinearInterpolator());
		this.flipDownAnimation.setDuration(250L);
		this.flipDownAnimation.setFillAfter(true);
	}

	
	/**
	 * Always moves to the done state; the refresh time is recorded only when recordTime is true.
	 */
	public final void onRefreshComplete(boolean recordTime) {
		this.state = 3;
		if (recordTime) {
			this.lastRefreshTime = System.currentTimeMillis();
		}
		updateHeaderState();
	}
	
	/**
	 * State 0 shows the release prompt and flips the arrow up; 1 shows the pull prompt and flips
	 * it back only when isFlipped was set; 2 opens the header fully with the spinner; 3 hides the
	 * header. Any other value changes nothing.
	 */
	public final void updateHeaderState() {
			switch (this.state) {
			case 0:
				arrowView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				tipView.setVisibility(View.VISIBLE);
				arrowView.clearAnimation();
				arrowView.startAnimation(flipUpAnimation);
				tipView.setText("松开可以刷新");
				break;
			case 2:
				headerLayout.setPadding(0, 0, 0, 0);
				headerLayout.invalidate();
				progressBar.setVisibility(View.VISIBLE);
				arrowView.clearAnimation();
				arrowView.setVisibility(View.GONE);
				// While a search keyword is set, the refreshing text names it instead of the plain
				// refresh text.
				if(AndroidApplication.searchKeyword != null && !"".equals(AndroidApplication.searchKeyword)){
					tipView.setText("正在搜索 " + AndroidApplication.searchKeyword + " 请稍后...");
				}else{
					tipView.setText("正在刷新...");
				}
				
				break;
			case 1:
				progressBar.setVisibility(View.GONE);
				tipView.setVisibility(View.VISIBLE);
				arrowView.clearAnimation();
				arrowView.setVisibility(View.VISIBLE);
				if(this.isFlipped){
					this.isFlipped = false;
					arrowView.clearAnimation();
					arrowView.startAnimation(flipDownAnimation);
				}
				tipView.setText("下拉可以刷新");
				break;
			case 3:
				// A top padding of minus the header height pushes the header out of sight, e.g.
				// -80 for an 80-pixel header.
				headerLayout.setPadding(0, headerHeight * -1, 0, 0);
				headerLayout.invalidate();
				progressBar.setVisibility(View.GONE);
				arrowView.clearAnimation();
				arrowView.setImageResource(R.drawable.arrow_down);
				tipView.setText("下拉可以刷新");

				break;
			}

		}

}
