/*
 * A list for ProductPairAdapter rows that adds a pull-down refresh header and load-more paging.
 * The header is measured once and then hidden above the list by a negative top padding.
 * onTouchEvent moves a state value while the finger pulls and calls the refresh listener on
 * release. onScroll records the visible range and the page number, and onScrollStateChanged uses
 * them to add a footer, request the next page and show or hide the scroll arrows.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmevel.android.shop.MainActivity;
import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.listener.LoadMoreListener;
import com.solmevel.android.tsdxb.listener.RefreshListener;

public final class LoadMoreListView extends BaseListView implements AbsListView.OnScrollListener{

	private int lastVisibleItem = 0;//最后可见的item位置
	private int firstVisibleItem ;//首先可见的item位置
	/**
	 * Called from onScrollStateChanged without a null check, so it must be set before a scroll can
	 * trigger paging.
	 */
	public LoadMoreListener loadMoreListener ;
	public RefreshListener refreshListener ;
	public View arrowContainer;
	private LayoutInflater inflater;
	/**
	 * Set only by setAdapter. onScrollStateChanged dereferences it, so an adapter must be set
	 * before any scrolling.
	 */
	public ProductPairAdapter pairAdapter;
	
	public ImageView topArrow;
	public ImageView bottomArrow;
	
	
	@Override
	public final ArrayAdapter getArrayAdapter() {
		return pairAdapter;
	}
	public final void setLoadMoreListener(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}
	public final void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}
	
	@Override
	public final void addFooterView(View v) {
		// Storing the view in footerView lets removeFooterView(null) and the paging code find it
		// again.
		super.footerView = v;
		super.addFooterView( v);
	}
	public LoadMoreListView(Context context, View arrowContainer) {
		super(context,null);
		this.arrowContainer = arrowContainer;
		// The arrows are looked up only when a container is given; without one the scroll
		// callbacks below leave the arrows alone.
		if(this.arrowContainer!=null){
			 topArrow = (ImageView) arrowContainer.findViewById(R.id.top_arrow);
			 bottomArrow = (ImageView) arrowContainer.findViewById(R.id.bottom_arrow);
		}
		
		inflater = LayoutInflater.from(context);
		//初始化下拉刷新相关控件；
		headerLayout = (LinearLayout) inflater.inflate(R.layout.load_more_listview_header, null);

		arrowView = (ImageView) headerLayout.findViewById(R.id.arrow);
		arrowView.setMinimumWidth(50);
		arrowView.setMinimumHeight(50);
		progressBar = (ProgressBar) headerLayout.findViewById(R.id.progress_bar);
		tipView = (TextView) headerLayout.findViewById(R.id.tip);
		
		
View header = headerLayout;
		
		
		
        // The header is measured by hand before layout to learn its natural height. Its width
        // follows its layout params, and its height is exact if positive and unspecified
        // otherwise.
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        header.measure(childWidthSpec, childHeightSpec);
		
		
		this.headerHeight = (headerLayout.getMeasuredHeight());//获取头部高度
		headerWidth = (headerLayout.getMeasuredWidth());//获取头部宽度
		// A top padding of minus the header height hides the header; for an 80 px header the
		// padding is -80.
		headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
		headerLayout.invalidate();
		super.addHeaderView(headerLayout);
		setOnScrollListener(this);
	}
	
	
	@Override
	public final boolean removeFooterView(View v) {
		// A footer is removed only when this is called with null and a footer has been recorded;
		// any other call returns false and removes nothing.
		if(v == null && super.footerView !=null){
			v = super.footerView ;
			return super.removeFooterView(v);
		}
		
		return false;
	}
	
	@Override
	
	public final boolean dispatchTouchEvent(MotionEvent event) {
			return super.dispatchTouchEvent(event);
	}
	
	// state: 0 松开刷新, 1 下拉中, 2 正在刷新, 3 完成
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Pull handling is skipped unless the first visible position is 0.
		if(firstVisiblePosition != 0 ){
			return super.onTouchEvent(event);
		}else {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN://只考虑屏幕被按下的情况
			if (firstVisiblePosition == 0 && ! isStartRecorded) {//判断是否已经在顶部
				// startY holds the y where the touch started, the origin of the pull distance.
				// isStartRecorded marks that an origin has been recorded.
				startY = (int) event.getY();//当前位置;
				isStartRecorded = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing while refreshing (2) changes nothing. A short pull (1) ends as done (3),
			// and a full pull (0) starts a refresh.
			if (state != 2) {
				if (state == 1) {
					state = 3;
					updateHeaderState();
				}
				if (state == 0) {
					state = 2;
					updateHeaderState();
					long currentTimek = System.currentTimeMillis();
					// The listener is called only if more than 10 s have passed since
					// lastRefreshTime. A release 4 s after that time completes the refresh at once
					// without calling it.
					if(currentTimek - lastRefreshTime > 10*1000){
						//执行刷新函数
						if(refreshListener !=null){
							refreshListener.onRefresh(tabIndex);
						}
					}else{
						onRefreshComplete(false);
						isRefreshing = false;
					}
				}
			}
			isStartRecorded = false;
			isFlipped = false;
			break;

		case MotionEvent.ACTION_MOVE:
			int tmpY = (int) event.getY();
			// move
			if ( ! isStartRecorded && firstVisiblePosition == 0) {
				isStartRecorded = true;
				startY = tmpY;
			}
			if (state != 2 &&  isStartRecorded) {
				
				// The pull distance d is tmpY minus startY. 0 < d < headerHeight means pulling
				// (1), d ≥ headerHeight means release to refresh (0), and d ≤ 0 means done (3).
				if (state == 0) {
					if (tmpY - startY < headerHeight && tmpY - startY > 0) {
						state = 1;
						updateHeaderState();
					} else if (tmpY - startY <= 0) {//顶部或者上移
						state = 3;
						updateHeaderState();
					}
				}
				if (state == 1) {
					if (tmpY - startY >= headerHeight) {//下拉超过顶部高度
						state = 0;
						isFlipped = true;
						updateHeaderState();
					} else if (tmpY - startY <= 0) {//向上移动或回到原位置
						state = 3;
						updateHeaderState();
					}
				}
				if (state == 3 && tmpY - startY > 0) {
					state = 1;
					updateHeaderState();//响应变化
				}
				// 下拉并没有超出顶部高度
				if (state == 1) {
					// Pulling 30 px on an 80 px header gives a padding of -50, which shows the
					// header's lower 30 px.
					headerLayout.setPadding(0, -1 * headerHeight + (tmpY - startY), 0, 0);
					headerLayout.invalidate();
				}
				// 下拉已经超出顶部高度
				if (state == 0) {
					// Past the header height the padding turns positive: a 100 px pull on an 80 px
					// header gives 20.
					headerLayout.setPadding(0, tmpY - startY - headerHeight, 0, 0);
					headerLayout.invalidate();
				}
			}
			break;
		}
		// The base handler always runs as well, so the list keeps scrolling during a pull.
		return super.onTouchEvent(event);
		}
	}
	
/**
 * onScroll方法是时刻监听手指滑动状态和能否看到listview的item
 */
@Override
public final void onScroll(AbsListView view, int firstVisibleItem,
		int visibleItemCount, int totalItemCount) {
	// State is tracked only while MainActivity.currentPosition equals tabIndex.
	if(MainActivity.currentPosition == tabIndex){
		firstVisiblePosition = firstVisibleItem;
		if(pairAdapter !=null){
			if(firstVisibleItem == 1 && arrowContainer != null && arrowContainer.getVisibility() == View.VISIBLE){
			 topArrow.setVisibility(View.GONE);
			 bottomArrow.setVisibility(View.GONE);
			 }
			// Each row holds two items, so 10 rows with a pageSize of 20 give page 1.
			pageIndex = (pairAdapter.getCount())*2/pageSize;//更新页数;
			this.firstVisibleItem = firstVisibleItem;
			// For example, a first item of 3 with 6 items visible gives 8.
			lastVisibleItem = this.firstVisibleItem  + visibleItemCount - 1;
		}
	}
}
/**
 * 何时自动加载
 */
@Override
public final void onScrollStateChanged(AbsListView view, int scrollState) {
	 // This is the row count plus two extra positions. With 10 rows itemsLastIndex is 11. The
	 // footer is added when lastVisibleItem reaches 10, and an idle stop at 7 or later requests
	 // page pageIndex.
	 int itemsLastIndex = pairAdapter.getCount() - 1 + 2;
   
	// Paging runs only once a page is known, only while fewer than totalCount items are loaded, and
	// never while a refresh is running.
	if(pageIndex != 0 && pairAdapter.getCount()*2 < this.totalCount  &&  ! isRefreshing) {
		if(lastVisibleItem == itemsLastIndex - 1 && super.getFooterViewsCount() == 0){
			if (super.footerView == null) {
				super.footerView = LayoutInflater.from(getContext()).inflate(R.layout.load_more_listview_footer, null);
			}
			addFooterView(footerView);
		}
	     if(scrollState == SCROLL_STATE_IDLE && lastVisibleItem != 0){
	    	 if(lastVisibleItem >= itemsLastIndex - 4){
	    		 loadMoreListener.onLoadMore(pageIndex,tabIndex);
	    	 }
	     }
	}
	// The arrows show only after a stop past position 10; a stop at 10 or earlier hides them.
	if(scrollState == SCROLL_STATE_IDLE && arrowContainer != null){
		arrowContainer.setVisibility(View.VISIBLE);
		if(this.lastVisibleItem > 10){
			 topArrow.setVisibility(View.VISIBLE);
			 bottomArrow.setVisibility(View.VISIBLE);
		}else{
			topArrow.setVisibility(View.GONE);
			 bottomArrow.setVisibility(View.GONE);
		}
		 

	}
}

@Override
public final void setAdapter(ListAdapter adapter) {
	// The cast throws ClassCastException for any adapter that is not a ProductPairAdapter.
	pairAdapter = (ProductPairAdapter) adapter;
	super.setAdapter(adapter);
}


}
