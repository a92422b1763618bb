/*
 * Sends form POSTs to a base URL on a shared pool of four threads and delivers the outcome on the
 * main thread. send captures a main-looper Handler, runs post on a worker, and posts either
 * onResponse or onError back, so callbacks never run on the worker. post joins the URL, writes the
 * encoded RequestParams, turns any non-2xx status into IOException, unwraps gzip when declared,
 * and decodes the body with the charset from Content-Type. timeout is read when each request runs.
 */
package com.solmevel.android.tsdxb.net.http.client;

import android.os.Handler;
import android.os.Looper;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;
import com.solmevel.android.tsdxb.net.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * 异步POST请求：在线程池中发送表单参数，结果回调在主线程执行
 */
public class ApiRequest {

	/**共享线程池，空闲线程30秒后结束*/
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

	static {
		// Core and maximum are both 4, so without this the threads would never end; with it, every
		// thread ends after 30 idle seconds. The queue is unbounded, so extra tasks wait rather
		// than being rejected.
		executor.allowCoreThreadTimeOut(true);
	}

	private final String baseUrl;
	/**
	 * Seconds, multiplied by 1000 for both timeouts; 0 means HttpURLConnection waits without
	 * limit.
	 */
	private int timeout = 10;
	private int mode;

	public ApiRequest(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * @param seconds 连接和读取超时(秒)
	 */
	public void setTimeout(int seconds) {
		this.timeout = seconds;
	}

	/**
	 * 只保存mode，所有请求都以POST表单发送
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void send(final String action, final RequestParams params, final ApiCallback callback) {
		// Created on the calling thread but bound to the main looper, so send may be called from
		// any thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			public void run() {
				try {
					// Any exception from post, runtime ones included, goes to onError instead of
					// ending the worker task.
					final ApiResponse response = post(action, params);
					handler.post(new Runnable() {
						public void run() {
							callback.onResponse(response);
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							callback.onError(e);
						}
					});
				}
			}
		});
	}

	private ApiResponse post(String action, RequestParams params) throws IOException {
		// Trailing slashes are stripped from baseUrl and leading ones from action, so a base
		// ending in / and the action /list.action join with exactly one slash.
		String url = baseUrl.replaceAll("/+$", "") + "/" + action.replaceAll("^/+", "");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout * 1000);
			conn.setReadTimeout(timeout * 1000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(params.toEncodedString().getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			// A non-2xx status becomes an IOException, so callers reach onError and never see an
			// error ApiResponse.
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = conn.getInputStream();
			// Only a gzip Content-Encoding is unwrapped; any other encoding passes through as raw
			// bytes.
			if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
				in = new GZIPInputStream(in);
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads to end of stream into memory and keeps the bytes undecoded until the charset
			// is known.
			for (int count; (count = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, count);
			}
			in.close();
			String type = conn.getContentType();
			int charsetIndex = type == null ? -1 : type.toLowerCase().indexOf("charset=");
			// Takes the text after charset= up to the next semicolon, without quotes, so
			// text/html; charset="GBK" gives GBK. A missing Content-Type or a Content-Type without
			// a charset falls back to UTF-8.
			String charset = charsetIndex < 0 ? "UTF-8" : type.substring(charsetIndex + 8).split(";")[0].replace("\"", "").trim();
			return new ApiResponse(status, bytes.toString(charset));
		} finally {
			// Runs on success and on every exception after the connection opens, so the connection
			// is released either way.
			conn.disconnect();
		}
	}
}
