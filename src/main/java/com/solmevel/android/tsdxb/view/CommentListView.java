/*
 * A ListView with a pull-to-refresh header and a load-more footer for comment lists. The
 * constructor inflates and measures the header, hides it with a negative top padding and registers
 * the view as its own scroll listener. onTouchEvent, active only while the first row is visible,
 * moves refreshState between done, pull, release and refreshing and stretches the header with the
 * finger; releasing past the header height calls refreshListener at most once per ten seconds.
 * onScroll tracks visible positions and page count, and onScrollStateChanged adds the footer and
 * calls loadMoreListener at the end of the list.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.listener.LoadMoreListener;
import com.solmevel.android.tsdxb.listener.RefreshListener;

public class CommentListView extends ListView implements AbsListView.OnScrollListener {
	private boolean isTouching;
	private boolean isFlipped;
	private int firstVisibleIndex;
	private int firstVisibleItem = 0;
	private int footerCount = 0;
	private int lastVisibleIndex = 0;
	private int visibleCount;
	public int pageSize = 10;
	/**
	 * Number of full pages held by the adapter, recomputed on each scroll as the adapter count
	 * divided by pageSize.
	 */
	public int pageCount = 1;
	/**
	 * Total number of comments available, set by callers; load-more stops once the adapter holds
	 * this many.
	 */
	public int totalCount = 1;
	public boolean isLoadingMore = false;
	public boolean isRefreshing = false;
	public int currentPage = 0;
	private int startY;
	
	/**
	 * 0 release to refresh, 1 pull to refresh, 2 refreshing, 3 done; a new list is done.
	 */
	public int refreshState = 3;
	/**
	 * Time of the last completed refresh; a release within ten seconds of it does not call
	 * refreshListener.
	 */
	private Long lastRefreshTime = 0l;

	
	private LayoutInflater inflater;
	public LinearLayout headerView;
	public View footerView;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	
	private ImageView arrowView;
	private TextView tipView;
	private ProgressBar progressBar;
	private int headerHeight;
	private int headerWidth;
	
	public CommentAdapter adapter;
	public final ArrayAdapter getCommentAdapter() { return adapter; }
	
	public LoadMoreListener loadMoreListener;
	public RefreshListener refreshListener;
	

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout)inflater.inflate(R.layout.comment_flip, null);
		
		arrowView = (ImageView)headerView.findViewById(R.id.arrowImage);
		arrowView.setMinimumWidth(50);
		arrowView.setMinimumHeight(50);
		progressBar = (ProgressBar)headerView.findViewById(R.id.progressBar);
		tipView = (TextView)headerView.findViewById(R.id.tipText);

		
		// Measuring before layout gives the natural header height, used both to hide the header
		// and as the pull distance needed to reach release.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		headerView.setPadding(0, headerHeight * -1, 0, 0);
		headerView.invalidate();
		
		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

		addHeaderView(headerView);
		setOnScrollListener(this);
		
		flipUpAnimation = new RotateAnimation(0,
				-180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		
		flipDownAnimation = new RotateAnimation(
				-180, 0, RotateAnimation.RELATIVE_TO_SELF,
				0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(250);
		flipDownAnimation.setFillAfter(true);
	}
	
	/**
	 * Keeps the footer so that removeFooterView(null) can remove it later.
	 */
	@Override
	public void addFooterView(View v) {
		footerView = v;
		super.addFooterView(v);
	}
	
	private void measureView(View child) {
		// The width spec comes from a zero parent size; a positive layout height is used exactly,
		// otherwise the height is unconstrained so the header takes its content height.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec
					.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
	
	private void updateHeaderView() {
		switch (refreshState) {
		case 0:
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipView.setVisibility(View.VISIBLE);
			arrowView.clearAnimation();
			arrowView.startAnimation(flipUpAnimation);
			tipView.setText("松开可以刷新");

			break;
		case 1:
			progressBar.setVisibility(View.GONE);
			tipView.setVisibility(View.VISIBLE);
			arrowView.clearAnimation();
			arrowView.setVisibility(View.VISIBLE);
			
			if(isFlipped){
				isFlipped = false;
				arrowView.clearAnimation();
				arrowView.startAnimation(flipDownAnimation);
			}
			
			tipView.setText("下拉可以刷新");

			break;
		case 2:
			headerView.setPadding(0, 0, 0, 0);
			headerView.invalidate();
			progressBar.setVisibility(View.VISIBLE);
			arrowView.clearAnimation();
			arrowView.setVisibility(View.GONE);
			tipView.setText("正在刷新...");
			break;
		case 3:
			headerView.setPadding(0, headerHeight * -1, 0, 0);
			headerView.invalidate();
			progressBar.setVisibility(View.GONE);
			arrowView.clearAnimation();
			arrowView.setImageResource(R.drawable.arrow_down);
			tipView.setText("下拉可以刷新");
			Log.v("listtextview", "当前状态，done,isRefresh = " + isRefreshing);
			break;
		}
	}
	
	
	public final void setLoadMoreListener(LoadMoreListener loadMoreListener){
		this.loadMoreListener = loadMoreListener;
	}
	
	public final void setRefreshListener(RefreshListener refreshListener){
		this.refreshListener = refreshListener;
	}
	
	/**
	 * Also stamps lastRefreshTime, which starts the ten-second window that blocks the next refresh
	 * call.
	 */
	public final void onRefreshComplete() {
		refreshState = 3;
		lastRefreshTime = System.currentTimeMillis();
		Log.i("listview id", getId() + "|");
		updateHeaderView();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		firstVisibleIndex = firstVisibleItem;
		if(adapter != null){
			// Integer division, e.g. 25 items with pageSize 10 give 2 pages.
			pageCount = adapter.getCount() / pageSize;
			visibleCount = visibleItemCount;
			// Positions here count the header as 0, so lastVisibleIndex equal to the adapter count
			// means the last comment is visible.
			lastVisibleIndex = firstVisibleItem + visibleCount - 1;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Adapter count plus one for the header row. Example: 20 comments, totalCount 35 and
		// pageSize 10 give pageCount 2 and itemSize 21; the footer is added once position 20, the
		// last comment, is visible, and onLoadMore(2, currentPage) fires when scrolling stops with
		// position 21, the footer, visible.
		int itemSize = adapter.getCount() - 1 + 2;

		// Nothing happens while a refresh runs, before a full page is loaded, or once totalCount
		// items are present.
		if(pageCount != 0 && pageCount * pageSize < totalCount && adapter.getCount() < totalCount && !isRefreshing){
			if(lastVisibleIndex == itemSize - 1 && getFooterViewsCount() == 0 && !isRefreshing){
				if (footerView == null) {
					footerView = LayoutInflater.from(getContext()).inflate(R.layout.list_footer, null);
				}
				addFooterView(footerView);
			}
			if(scrollState == OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex != 0 && lastVisibleIndex == itemSize){
				loadMoreListener.onLoadMore(pageCount, currentPage);
			}
		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Away from the top of the list the pull gesture is ignored and touches go straight to
		// ListView.
		if(firstVisibleIndex != 0){
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			if (firstVisibleIndex == 0   && isTouching == false) {
				startY = (int) event.getY(); // 记录下位置
				isTouching = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:

			int tempY = (int) event.getY();
			// If the down event came while the list was not yet at the top, the first move at the
			// top becomes the start point.
			if (isTouching == false && firstVisibleIndex == 0) { // 如果当前滚动条在ListView最上方
				Log.v("listtextview", "在move时候记录下位置");
				isTouching = true;
						// 则记录当前位置
				startY = tempY;
				
			}

			// 如果正在刷新，则下拉不做任何操作
			if (refreshState != 2 && isTouching) {
				// The state checks below run in sequence, so one move event can pass through
				// several states; from done, a downward move first enters pull, and a later move
				// can reach release.
				if (refreshState == 0) { // 如果标志位为松开可以刷新的状态
					if (tempY - startY < headerHeight && tempY - startY > 0) { // 再次推起还没到达刷新的位置
						refreshState = 1;// 则改为下拉刷新状态
						updateHeaderView();
						Log.v("listtextview", "由松开刷新状态转变到下拉刷新状态");
					} else if (tempY - startY <= 0) {// 一下就推到了最顶点
						refreshState = 3;//改变为done状态
						updateHeaderView();
						Log.v("listtextview", "由松开刷新状态转变到done状态");
					}// 状态不做改变

				}
				if (refreshState == 1) { // 如果是采用下拉刷新的状态，并且没有推到屏幕最顶端

					// Pulling at least headerHeight switches to release and sets isFlipped, so a
					// later return to pull plays flipDownAnimation.
					if (tempY - startY >= headerHeight) { // 当前的状态到达了松开刷新的状态，然后改变状态标志位,并略做修改
						refreshState = 0;
						isFlipped = true;
						updateHeaderView();
						Log.v("listtextview", "由done或者下拉刷新状态转变到松开刷新");
					} else if (tempY - startY <= 0) { // 用户直接推倒屏幕的最顶端，则改为done状态
						refreshState = 3;
						updateHeaderView();
						Log.v("listtextview", "由DOne或者下拉刷新状态转变到done状态");
					}
				}
				// 当前状态是done状态
				if (refreshState == 3) {
						if (tempY - startY > 0) {
							refreshState = 1;
							updateHeaderView();
						}
				}
				if (refreshState == 1) {
					// The top padding grows with the drag: with an 80-pixel header, a 50-pixel
					// pull gives -30, so 50 pixels of the header show.
					headerView.setPadding(0,
							headerHeight * -1 + (tempY - startY), 0, 0);
					headerView.invalidate();
				}
				if (refreshState == 0) {
					// Same formula in release, so a 120-pixel pull on an 80-pixel header gives +40
					// and the header sits below its resting place.
					headerView.setPadding(0, tempY - startY - headerHeight, 0, 0);
					headerView.invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Lifting the finger in the pull state just closes the header; in the release state it
			// starts refreshing, and if less than ten seconds have passed since lastRefreshTime
			// the header closes again without calling the listener.
			if (refreshState != 2) {
				if (refreshState == 1) {
					refreshState = 3;
					updateHeaderView();
				}
				if (refreshState == 0) {
					// 正在刷新
					refreshState = 2;
					updateHeaderView();
					long now = System.currentTimeMillis();
					// E.g. a refresh completed 4 s ago gives a difference of 4000, not over 10000,
					// so no refresh is requested.
					if(now - lastRefreshTime > 10*1000){
						Log.i("actionup", "大于10秒 刷新");
						if(refreshListener != null){
							refreshListener.onRefresh(currentPage);
						}
					} else {
						refreshState = 3;
						updateHeaderView();
						isRefreshing = false;
					}
				}
			}
			// Ending the gesture clears the flags so the next down event records a new start
			// point.
			isTouching = false;
			isFlipped = false;
			break;
		}
		// Every event still reaches ListView, so the list keeps scrolling during a pull.
		return super.onTouchEvent(event);
	}

	@Override
	public boolean removeFooterView(View v) {
		// Only a null argument removes anything, and then it removes the stored footerView; any
		// other argument returns false.
		boolean removed = false;
		if(v == null){
			if(footerView != null){
				removed = super.removeFooterView(footerView);
			}
		}
		return removed;
		
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The adapter must be a CommentAdapter, since the cast throws for any other ListAdapter;
		// the field feeds paging in onScroll and onScrollStateChanged.
		this.adapter = (CommentAdapter)adapter;
		super.setAdapter(adapter);
	}
}
