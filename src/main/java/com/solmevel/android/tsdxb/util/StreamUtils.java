/*
 * Closes any Closeable from cleanup code and swallows an IOException from close, so it cannot mask
 * an earlier exception.
 */
package com.solmevel.android.tsdxb.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流工具
 */
public final class StreamUtils {

	/**
	 * 关闭流，忽略null和异常
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
