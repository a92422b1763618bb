/*
 * Bitmap cache limited by total pixel bytes, whose evicted bitmaps are recycled. Only evictions
 * recycle, so explicitly removed or replaced bitmaps stay usable.
 */
package com.solmevel.android.tsdxb.view;

import android.graphics.Bitmap;

import com.solmevel.android.tsdxb.util.ImageCache;

/**
 * Bitmap缓存，被移除的Bitmap会被回收
 */
final class RecyclingBitmapCache extends ImageCache {

	final CacheView	cacheView;

	/**
	 * @param maxSize
	 */
	RecyclingBitmapCache (final CacheView cacheView, final int maxSize) {
		super(maxSize);
		this.cacheView = cacheView;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.solmevel.android.tsdxb.util.ImageCache#entryRemoved(boolean, java.lang.Object, java.lang.Object)
	 */
	@Override
	protected final void entryRemoved (final boolean evicted, final Object key, final Object oldValue) {
			Bitmap bitmap = (Bitmap) oldValue;
			if (evicted && (null != bitmap) && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
	}
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see com.solmevel.android.tsdxb.util.ImageCache#sizeOf(java.lang.Object)
	 */
	@Override
	protected final int sizeOf (final Object value) {
		Bitmap bitmap = (Bitmap) value;
		// Size is row bytes times height, e.g. 200 rows of 800 bytes count as 160000.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
