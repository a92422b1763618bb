/*
 * An ImageView that catches any Exception from its normal drawing and sets a white background
 * instead of letting the exception propagate.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewCatchRecycle extends ImageView {
	public ImageViewCatchRecycle(Context context) {
		super(context);
	}
	
	public ImageViewCatchRecycle(Context context,AttributeSet attr){
		super(context,attr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try{
			super.onDraw(canvas);
		}catch(Exception e){
			// The failed drawing is lost for this frame, and the white background stays set
			// afterwards.
			setBackgroundColor(Color.WHITE);
		}
	}
}
