/*
 * Result hook for ApiRequest.send: onResponse receives only 2xx replies, and onError receives
 * every failure.
 */
package com.solmevel.android.tsdxb.net.http;

/**
 * 请求回调，两个方法都在主线程调用
 */
public abstract class ApiCallback {

	public abstract void onResponse(ApiResponse response);

	/**
	 * @param e 失败原因，可能为null
	 */
	public abstract void onError(Exception e);
}
