/*
 * Logs the outcome of the push settings request from syncPushSettings: a success line, or an error
 * line with the stack trace.
 */
package com.solmevel.android.tsdxb.push;

import android.util.Log;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

final class InitPushCallback extends ApiCallback {

	@Override
	public final void onResponse(ApiResponse response) {
		Log.i("initpush", "success");
	}

	@Override
	public final void onError(Exception error) {
		Log.i("initpush", "error");
		error.printStackTrace();
	}

}
