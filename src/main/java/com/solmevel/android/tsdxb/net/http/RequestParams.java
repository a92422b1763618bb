/*
 * Collects form fields for ApiRequest and serialises them in the order they were first added.
 */
package com.solmevel.android.tsdxb.net.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，按加入顺序编码为表单
 */
public class RequestParams {
	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public RequestParams put(String key, String value) {
		// A null value becomes an empty string, so encoding never meets null. Putting a key again
		// replaces its value but keeps its first position.
		params.put(key, value == null ? "" : value);
		return this;
	}

	/**
	 * @return k1=v1&k2=v2 (UTF-8 URL编码)
	 */
	public String toEncodedString() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			// Keys and values are encoded separately, so put("q", "a b&c") yields q=a+b%26c.
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return sb.toString();
	}
}
