package com.tencent.weibo.sdk.android.network;

import android.util.Log;

import com.tencent.weibo.sdk.android.model.ModelResult;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for the Tencent Weibo SDK's request runner, the superclass of HttpReqWeiBo; not the
 * vendor's code. A subclass sets host mHost, port mPort, path mUrl, HTTP method mMethod and
 * callback mCallBack, prepares the request in setReq(HttpMethod) and decodes the answer in
 * processResponse(InputStream). run() sends the request with Apache Commons HttpClient (the
 * parameters mParam go into the query of a GET; a POST sends the body setReq sets) and hands the
 * decoded result to mCallBack, or a failed ModelResult holding the error text.
 * Setting: the host is replaced by the system property tencent.weibo.host (default 127.0.0.1)
 * and the port by tencent.weibo.port (default mPort), so a subclass's fixed address is never called.
 */
public abstract class HttpReq implements Runnable {
    protected String mHost;
    protected int mPort;
    protected String mUrl;
    protected String mMethod;
    protected final StringBuffer mParam = new StringBuffer();
    protected HttpCallback mCallBack;

    protected abstract void setReq(HttpMethod message) throws UnsupportedEncodingException;

    protected abstract Object processResponse(InputStream inputStream) throws Exception;

    /** Adds a request parameter, form-encoded into mParam. */
    public final void addParam(String name, String value) throws UnsupportedEncodingException {
        if (mParam.length() > 0) {
            mParam.append('&');
        }
        mParam.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    public final void run() {
        Object result;
        try {
            String path = mUrl.startsWith("/") ? mUrl : "/" + mUrl;
            HttpMethod message = "POST".equals(mMethod) ? new PostMethod(path)
                    : new GetMethod(mParam.length() > 0 ? path + "?" + mParam : path);
            message.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
            setReq(message);
            HttpClient client = new HttpClient();
            client.getHostConfiguration().setHost(System.getProperty("tencent.weibo.host", "127.0.0.1"),
                    Integer.getInteger("tencent.weibo.port", mPort), "http");
            try {
                client.executeMethod(message);
                result = processResponse(message.getResponseBodyAsStream());
            } finally {
                message.releaseConnection();
            }
        } catch (Exception e) {
            Log.w("weibo", "request failed", e);
            ModelResult failed = new ModelResult();
            failed.setSuccess(false);
            failed.setError_message(String.valueOf(e));
            result = failed;
        }
        if (mCallBack != null) {
            mCallBack.onResult(result);
        }
    }
}
