/*
 * Thin wrapper over android.util.Log that fixes the tag to the class's simple name, so
 * getLogger(ApiRequest.class) logs under ApiRequest.
 */
package com.solmevel.android.tsdxb.util;

import android.util.Log;

/**
 * 日志，tag为类名
 */
public final class Logger {

	private final String tag;

	private Logger(String tag) {
		this.tag = tag;
	}

	public static Logger getLogger(Class clazz) {
		return new Logger(clazz.getSimpleName());
	}

	public void debug(String msg) {
		Log.d(tag, msg);
	}
}
