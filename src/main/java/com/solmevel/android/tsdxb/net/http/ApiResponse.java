/*
 * Immutable reply built by ApiRequest; a null body is stored as empty, so getBody never returns
 * null.
 */
package com.solmevel.android.tsdxb.net.http;

/**
 * 请求结果：状态码和响应正文
 */
public class ApiResponse {
	private final int statusCode;
	private final String body;

	public ApiResponse(int statusCode, String body) {
		this.statusCode = statusCode;
		this.body = body == null ? "" : body;
	}

	public String getBody() {
		return body;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
