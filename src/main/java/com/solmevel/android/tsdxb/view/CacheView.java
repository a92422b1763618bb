/*
 * An ImageView that draws a bitmap decoded from a resource id and reloads it whenever the current
 * drawable is missing or its bitmap recycled. Decoded bitmaps are kept in a static map of soft
 * references keyed by resId and shared by every instance, so the garbage collector may drop them
 * and the next draw decodes again. A static RecyclingBitmapCache, sized from the device memory
 * class, is built by the first instance.
 */
package com.solmevel.android.tsdxb.view;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solmevel.android.tsdxb.util.ImageCache;
import com.solmevel.android.tsdxb.util.Logger;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class CacheView extends ImageView {
	
	private Context context;
	private static ImageCache imageCache;
	private static HashMap bitmapCache;
	private int resId = 0;
	private Logger logger = Logger.getLogger(CacheView.class);

	private void loadBitmap() {
		// With resId at 0, nothing is loaded.
		if (resId != 0) {
			Context context = this.context;
			int resId = this.resId;
	
			SoftReference<Bitmap> softRef = (SoftReference<Bitmap>) bitmapCache.get(resId);
			Bitmap bmp = (softRef != null) ? softRef.get() : null;
	
			// Bitmap missing or recycled
			if (bmp == null || bmp.isRecycled()) {
				bmp = BitmapFactory.decodeResource(context.getResources(), resId);
				softRef = new SoftReference<Bitmap>(bmp);
				bitmapCache.put(resId, softRef);
			}
			setImageBitmap(softRef.get());
		}
	}

	private void initCache(Context ctx) {
		context = ctx;
		if(imageCache == null){
			ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			int memoryClass = activityManager.getMemoryClass();
			int cacheSize;
			// Small heaps give the cache a smaller share of the memory class: 16 MB gives
			// 16777216/24 = 699050 bytes, 32 gives 1864135, 48 gives 4194304 and 64 gives
			// 67108864/8 = 8388608.
			if(memoryClass <= 24){
				cacheSize = (memoryClass << 20) / 24;
			} else if(memoryClass <= 36){
				cacheSize = (memoryClass << 20) / 18;
			} else if(memoryClass <= 48) {
				cacheSize = (memoryClass << 20) / 12;
			} else {
				cacheSize = (memoryClass << 20) >> 3;
			}
			logger.debug("cacheSize == " + cacheSize);
			System.out.println("cacheSize == " + cacheSize);
			imageCache = new RecyclingBitmapCache(this, cacheSize);
		}
		if(bitmapCache == null){
			bitmapCache = new HashMap();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The drawable is cast to BitmapDrawable, so any other drawable type set on this view
		// throws ClassCastException here.
		BitmapDrawable bmpDraw = (BitmapDrawable) getDrawable();
		if (bmpDraw == null)
			loadBitmap();
		else if (bmpDraw.getBitmap() == null || bmpDraw.getBitmap().isRecycled())
			loadBitmap();
		try {
			super.onDraw(canvas);
		}
		catch (RuntimeException e) {
			// canvas: trying to use a recycled bitmap, we catch and ignore it 
		}
	}
	
	public CacheView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCache(context);
	}
	
	public CacheView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initCache(context);
	}
}
