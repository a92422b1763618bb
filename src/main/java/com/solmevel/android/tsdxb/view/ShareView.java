/*
 * A LinearLayout that inflates the bottom-bar layout without a parent and adds it as a child at
 * full width and wrapped height.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solmevel.android.shop.R;

/**
 * 自定义分享界面
 */
public class ShareView extends LinearLayout
{
    private LinearLayout shareContent;
    private RelativeLayout shareContainer;

    public ShareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        shareContent = (LinearLayout) inflater.inflate(R.layout.layout_bottom_bar, null);
        shareContainer = (RelativeLayout) findViewById(R.id.share);
        // Measuring with 0 for both specs, which is UNSPECIFIED, gives the bar its natural size
        // before it is added.
        shareContent.measure(0, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, R.id.detail_bottombar);
        addView(shareContent, params);
    }
}
