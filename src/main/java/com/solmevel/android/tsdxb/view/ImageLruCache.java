/*
 * Bitmap memory cache for ImageLoader, keyed by url and limited by total pixel bytes rather than
 * entry count. Bitmaps pushed out by the size limit are recycled at once, so a reference to one
 * taken from the cache earlier may become unusable.
 */
package com.solmevel.android.tsdxb.view;

import android.graphics.Bitmap;

import com.solmevel.android.tsdxb.util.ImageCache;

/**
 * ImageLoader使用的Bitmap缓存，被移除的Bitmap会被回收
 */
final class ImageLruCache extends ImageCache {

	final ImageLoader	loader;

	/**
	 * @param maxSize
	 */
	ImageLruCache (final ImageLoader loader, final int maxSize) {
		super(maxSize);
		this.loader = loader;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.solmevel.android.tsdxb.util.ImageCache#entryRemoved(boolean, java.lang.Object, java.lang.Object)
	 */
	@Override
	protected final void entryRemoved (final boolean evicted, final Object key, final Object oldValue) {
		String url = (String) key;
		Bitmap bitmap = (Bitmap) oldValue;
		// Only evictions recycle; explicit removals and replacements leave the bitmap intact.
		if (evicted && (null != bitmap) && !bitmap.isRecycled()) {
			bitmap.recycle();
			remove(url);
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
		// Example: a 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts as 40000.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
