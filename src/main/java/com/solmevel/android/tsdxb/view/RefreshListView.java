/*
 * Extends BaseListView into a list with a pull-down header and paging at the bottom. The
 * constructor measures the header, hides it above the first row and registers the list as its own
 * scroll listener. onScroll records the visible range and page number, and onScrollStateChanged
 * uses them to show a loading footer and call loadMoreListener. onTouchEvent moves the header
 * between states 0 to 3 and calls refreshListener on release.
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

public final class RefreshListView extends BaseListView implements
		AbsListView.OnScrollListener {
	private LayoutInflater inflater;
	private int lastVisible = 0;
	private int visibleCount;
	public ProductAdapter productAdapter;
	public RefreshListener refreshListener;
	public LoadMoreListener loadMoreListener;
	public View arrowContainer;
	public ImageView topArrow;
	public ImageView bottomArrow;
	
	@Override
	public final void setAdapter(ListAdapter listAdapter) {
		// The cast throws ClassCastException for any adapter that is not a ProductAdapter, and
		// paging reads its count from this field.
		productAdapter = (ProductAdapter) listAdapter;
		super.setAdapter(listAdapter);
	}

	@Override
	public final ArrayAdapter getArrayAdapter() {
		return productAdapter;
	}

	@Override
	public final boolean removeFooterView(View v) {
		// Only a null argument removes anything, and then it removes the stored footerView
		// footer. Any non-null view returns false.
		if (v == null)
			if (footerView != null)
				return super.removeFooterView(footerView);
			else
				return false;
		else
			return false;
	}

	public final void setLoadMoreListener(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public final void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public final void addFooterView(View view) {
		// The view is kept so that removeFooterView(null) and onScrollStateChanged can reuse the
		// same footer.
		footerView = view;
		super.addFooterView(view);
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
		return super.dispatchTouchEvent(motionEvent);
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scroll state is updated only while MainActivity.currentPosition equals tabIndex.
		if (MainActivity.currentPosition == tabIndex) {
			firstVisiblePosition = firstVisibleItem;
			if (productAdapter != null) {
				// Reaching the first row while the arrow container is shown hides both arrows.
				if (firstVisibleItem == 1 && arrowContainer.getVisibility() == View.VISIBLE) {
					topArrow.setVisibility(View.GONE);
					bottomArrow.setVisibility(View.GONE);
				}
				// Integer division gives the number of full pages loaded, for example 25 items
				// with pageSize 10 gives 2.
				pageIndex = productAdapter.getCount() / pageSize;
				visibleCount = visibleItemCount;
				// Position of the last visible row, for example first 5 and 8 visible gives 12.
				lastVisible = (firstVisibleItem + visibleCount) - 1;
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
		// Adapter items plus the header row, so with 20 items this is 21 and the last item sits at
		// position 20.
		int viewCount = productAdapter.getCount() - 1 + 2;
		if (pageIndex != 0 && productAdapter.getCount() < totalCount
				&& !isRefreshing) {
			// With 20 items, the footer is added when lastVisible is 20 and no footer is attached
			// yet.
			if (lastVisible == viewCount - 1 && getFooterViewsCount() == 0) {
				if (footerView == null)
					footerView = LayoutInflater.from(getContext())
							.inflate(R.layout.loading, null);
				addFooterView(footerView);
			}
			// With 20 items, a stop at any position from 17 onward requests page pageIndex.
			if (scrollState == SCROLL_STATE_IDLE && lastVisible != 0 && lastVisible >= viewCount - 4)
				loadMoreListener.onLoadMore(pageIndex, tabIndex);
		}
		// arrowContainer and both arrows must be non-null here.
		if (scrollState == SCROLL_STATE_IDLE) {
			arrowContainer.setVisibility(View.VISIBLE);
			// Arrows appear only once the last visible row is past position 10.
			if (lastVisible > 10) {
				topArrow.setVisibility(View.VISIBLE);
				bottomArrow.setVisibility(View.VISIBLE);
			} else {
				topArrow.setVisibility(View.GONE);
				bottomArrow.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Pull tracking runs only while the first row is visible; otherwise the event goes
		// straight to the list.
		if (firstVisiblePosition != 0) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (firstVisiblePosition == 0 && !isStartRecorded) {
				// startY holds the gesture's start Y. isStartRecorded marks that the start Y is
				// recorded.
				startY = (int) event.getY();
				isStartRecorded = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing in state 1 (short pull) resets to 3, and releasing in state 0 (pulled a
			// full header height) moves to 2 and may refresh.
			if (state != 2) {
				if (state == 1) {
					state = 3;
					updateHeaderState();
				}
				if (state == 0) {
					state = 2;
					updateHeaderState();
					// refresh at most once every ten seconds
					if (System.currentTimeMillis() - lastRefreshTime > 10000) {
						if (refreshListener != null) {
							refreshListener.onRefresh(tabIndex);
						}
					} else {
						// Too soon after the last refresh, the header resets and isRefreshing is
						// cleared without calling the listener.
						state = 3;
						updateHeaderState();
						isRefreshing = false;
					}
				}
			}
			// Cleared so that the next gesture records a fresh start Y.
			isStartRecorded = false;
			isFlipped = false;

			break;
		case MotionEvent.ACTION_MOVE:
			int moveY = (int) event.getY();
			if (!isStartRecorded && firstVisiblePosition == 0) {
				isStartRecorded = true;
				startY = moveY;
			}
			if (state == 2 || !isStartRecorded)
				break;
			if (state == 0) {
				// With headerHeight 80, a 50 pixel drag enters state 1, while dragging back to or
				// above the start enters state 3.
				if (moveY - startY < headerHeight && moveY - startY > 0) {
					state = 1;
					updateHeaderState();
				} else if (moveY - startY <= 0) {
					state = 3;
					updateHeaderState();
				}
			}
			if (state == 1) {
				// A drag of 80 or more moves to state 0, and this same pass then applies the state
				// 0 padding.
				if (moveY - startY >= headerHeight) {
					state = 0;
					isFlipped = true;
					updateHeaderState();
				} else if (moveY - startY <= 0) {
					state = 3;
					updateHeaderState();
				}
			}
			if (state == 3) {
				if (moveY - startY > 0) {
					state = 1;
					updateHeaderState();
				}
			}
			if (state == 1) {
				// In state 1 with headerHeight 80 and a 50 pixel drag, the top padding is -30, so
				// 50 pixels of the header show.
				headerLayout.setPadding(0, -1 * headerHeight
						+ (moveY - startY), 0, 0);
				headerLayout.invalidate();
			}
			if (state == 0) {
				// In state 0 with headerHeight 80 and a 90 pixel drag, the padding is 10, pushing
				// the header down past its full height.
				headerLayout.setPadding(0, (moveY - startY) - headerHeight,
						0, 0);
				headerLayout.invalidate();
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	public RefreshListView(Context context, View arrowContainer) {
		super(context, null);
		this.arrowContainer = arrowContainer;
		// A null container skips the arrow lookups, leaving both arrows null.
		if (arrowContainer != null) {
			topArrow = (ImageView) arrowContainer.findViewById(R.id.top_arrow);
			bottomArrow = (ImageView) arrowContainer.findViewById(R.id.bottom_arrow);
		}
		inflater = LayoutInflater.from(context);
		headerLayout = (LinearLayout) inflater.inflate(R.layout.head, null);
		arrowView = (ImageView) headerLayout.findViewById(R.id.head_arrowImageView);
		arrowView.setMinimumWidth(50);
		arrowView.setMinimumHeight(50);
		progressBar = (ProgressBar) headerLayout.findViewById(R.id.head_progressBar);
		tipView = (TextView) headerLayout.findViewById(R.id.head_tipsTextView);
		// measure the header up front so its size is known before layout
		ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int height = params.height;
		int heightSpec;
		if (height > 0)
			heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
		else
			heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		headerLayout.measure(widthSpec, heightSpec);
		headerHeight = headerLayout.getMeasuredHeight();
		headerWidth = headerLayout.getMeasuredWidth();
		// A top padding of minus the measured height hides the header until a pull reduces it.
		headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
		headerLayout.invalidate();
		addHeaderView(headerLayout);
		// Registering itself is what makes onScroll and onScrollStateChanged receive this list's
		// events.
		setOnScrollListener(this);
	}
}
