/*
 * Callback that turns the response body into a JSONObject and reads nothing from it. A body that
 * fails to parse only prints a stack trace, and the empty onError leaves every screen state as it
 * was.
 */
package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

import org.json.JSONObject;

final class DetailsJsonCallback2 extends ApiCallback {
	
	final DetailsActivity activity;

	DetailsJsonCallback2(DetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResponse(ApiResponse resp) {
		try {
			JSONObject json = new JSONObject(resp.getBody());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public final void onError(Exception e) {

	}

}
