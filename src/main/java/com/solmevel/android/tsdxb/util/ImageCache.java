/*
 * LRU cache over an access-ordered LinkedHashMap: get and put move a key to the tail, and
 * trimToSize evicts from the head until size fits. size is the running sum of sizeOf over stored
 * values and is checked against maxSize after every put. Subclasses weigh entries by overriding
 * sizeOf and react to evictions or replacements by overriding entryRemoved.
 */
package com.solmevel.android.tsdxb.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按访问顺序淘汰的缓存，容量由sizeOf计算（默认每项为1）
 */
public class ImageCache {

	private final LinkedHashMap map;
	private final int maxSize;
	/**
	 * Sum of sizeOf over all values; sizeOf must return the same number for a given value each
	 * time, or this total drifts.
	 */
	private int size;

	/**
	 * @param maxSize
	 */
	public ImageCache (int maxSize) {
		this.maxSize = maxSize;
		this.map = new LinkedHashMap(0, 0.75f, true);
	}

	public final Object get (Object key) {
		synchronized (this) {
			return map.get(key);
		}
	}

	public final Object put (Object key, Object value) {
		Object previous;
		synchronized (this) {
			// The new value is counted before the map changes and the replaced value is subtracted
			// after, so swapping in a value of equal size leaves size unchanged.
			size += sizeOf(value);
			previous = map.put(key, value);
			if (previous != null) {
				size -= sizeOf(previous);
			}
		}
		if (previous != null) {
			entryRemoved(false, key, previous);
		}
		// Trimming runs after the lock is released, and a value larger than maxSize on its own is
		// evicted along with everything else.
		trimToSize(maxSize);
		return previous;
	}

	public final Object remove (Object key) {
		Object previous;
		synchronized (this) {
			previous = map.remove(key);
			if (previous != null) {
				size -= sizeOf(previous);
			}
		}
		if (previous != null) {
			entryRemoved(false, key, previous);
		}
		return previous;
	}

	/**
	 * 淘汰最久未使用的项，直到总大小不超过maxSize；0表示清空
	 */
	public void trimToSize (int maxSize) {
		while (true) {
			Object key;
			Object value;
			synchronized (this) {
				if (size <= maxSize || map.isEmpty()) {
					break;
				}
				// In access order the first entry is the least recently used one.
				Map.Entry eldest = (Map.Entry) map.entrySet().iterator().next();
				key = eldest.getKey();
				value = eldest.getValue();
				map.remove(key);
				size -= sizeOf(value);
			}
			entryRemoved(true, key, value);
		}
	}

	/**
	 * 项被淘汰(evicted为true)或被移除/替换(false)后调用，不在锁内
	 */
	protected void entryRemoved (boolean evicted, Object key, Object oldValue) {
	}

	protected int sizeOf (Object value) {
		return 1;
	}
}
