/*
 * Holds one process-wide Apache DefaultHttpClient with pooled connections, 10-second connect and
 * read timeouts, and responses decoded transparently by ResponseContentEncoding. execute is
 * synchronized, so GET requests through this helper run one at a time.
 */
package com.solmevel.android.tsdxb.util;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.ResponseContentEncoding;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpConnectionParams;

/**
 * 共享的HttpClient，gzip响应自动解压
 */
public final class HttpHelper {

	private static final DefaultHttpClient client = new DefaultHttpClient(new PoolingClientConnectionManager());

	static {
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000);
		HttpConnectionParams.setSoTimeout(client.getParams(), 10000);
		client.addResponseInterceptor(new ResponseContentEncoding());
	}

	public static synchronized HttpResponse execute(Context context, HttpGet request) throws IOException {
		return client.execute(request);
	}
}
