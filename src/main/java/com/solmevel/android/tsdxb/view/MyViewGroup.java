package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 能滚动的布局，包含两个子视图
 */
public class MyViewGroup extends ViewGroup
{
    /**
     * Static, so the flag is shared by every instance of this class.
     */
    public static boolean scrolling = false;
    private Context context;
    /** 实现滚动的类 */
    private Scroller scroller;
    private int scrollDuration = 500;
    /** 第一个子视图 */
    private View firstChild;
    /** 第二个子视图 */
    private View secondChild;
    /** 滚动监听器 */
    private ScrollCallback listener;

    public MyViewGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        scroller = new Scroller(context);
    }

    /**
     * synchronizes the view with the scroller's timer.
     */
    @Override
    public void computeScroll()
    {
        // if scrolling and scroller has not finished scrolling, continue to
        // scroll
        if (scroller.computeScrollOffset())
        {
            // 当前位置滚动到getScrollX() getScrollY()
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Ask for a redraw
            postInvalidate();
            if (listener != null)
            {
                ScrollCallback callback = listener;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Positions children only when the bounds change, and needs at least two children. Only
        // the second child is given bounds here, covering the whole view.
        if (changed)
        {
            firstChild = getChildAt(0);
            secondChild = getChildAt(1);
            // Measure the size of the secondChild
            secondChild.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // secondChild fills this view: 0, 0, width, height
            secondChild.layout(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super sets this view's size from the specs. Each child is then measured with the same
        // parent specs, so a child may be as large as this view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
