/*
 * Callback interface that hands one decoded result map to its implementer.
 */
package com.solmevel.android.tsdxb.callback;

import java.util.Map;

/**
 * 接收解码后的结果
 */
public interface ResultCallback {
	void onResult(Map result);
}
