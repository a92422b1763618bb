package com.tencent.weibo.sdk.android.c;

import a.a.a.b.c.a_2;
import a.a.a.b.c.f;
import a.a.a.b.v;

import android.content.Context;
import android.util.Log;

import com.tencent.weibo.sdk.android.a.b.h;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a request and turns its response body into a com.tencent.weibo.sdk.android.b.e; the
 * resultType passed in decides how a successful body is unpacked.
 */
public final class d extends b {
    private Class<?> h_3;
    private Integer i = 0;
    private Context j;
    private Class<?> g;

    public d(Context context, String path, com.tencent.weibo.sdk.android.c.a_2 callback, Class<?> itemClass, String method, Integer resultType) {
        this.j = context;
        a = "192.168.1.100";
        b_3 = 8088;
        this.c = path;
        this.f = callback;
        this.g = itemClass;
        this.h_3 = itemClass;
        this.i = resultType;
        this.d = method;
    }

    @Override
    protected final void a(v message) throws UnsupportedEncodingException {
        // Only POST requests get a body; for any other method the message is left as it is. For
        // POST the message must be an f, or the cast fails.
        if ("POST".equals(this.d)) {
            f post = (f) message;
            this.e_3.toString();
            post.c("Connection", "Keep-Alive");
            post.c("Charset", "UTF-8");
            // The body is sent as UTF-8 bytes, matching the Charset header set above.
            post.a(new a_2(this.e_3.toString().getBytes("utf-8")));
        }
    }

    @Override
    protected final Object a(InputStream inputStream) throws IOException, IllegalAccessException, InstantiationException, JSONException {
        com.tencent.weibo.sdk.android.b.e weiboResponse = new com.tencent.weibo.sdk.android.b.e();
        if (inputStream != null) {
            // readLine drops line terminators, so the lines are joined with no separators.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
            }
            bufferedReader.close();
            inputStreamReader.close();
            // The body may carry an access token, so only its size is logged
            Log.d("relst", "response length: " + stringBuffer.length());
            // A body that contains access_token and no errcode is returned as a raw string and is
            // never parsed as JSON.
            if (stringBuffer.toString().indexOf("errcode") == -1 && stringBuffer.toString().indexOf("access_token") != -1) {
                weiboResponse.a((Object) stringBuffer.toString());
                return weiboResponse;
            }
            JSONObject jSONObject = new JSONObject(stringBuffer.toString());
            if (this.g != null) {
                // Throws InstantiationException or IllegalAccessException, both declared, when g
                // has no usable no-argument constructor.
                this.g.newInstance();
            }
            // getString throws JSONException when errcode or msg is missing, so every non-token
            // body must carry both.
            String string = jSONObject.getString("errcode");
            String string2 = jSONObject.getString("msg");
            if (string == null || !"0".equals(string)) {
                weiboResponse.b(false);
                weiboResponse.a(string2);
                return weiboResponse;
            }
            weiboResponse.b(true);
            // Unboxing fails on a null resultType. Values other than 0 to 4 leave only the success
            // flag set.
            switch (this.i) {
                case 0:
                    com.tencent.weibo.sdk.android.b.b item = h.a(this.g, jSONObject);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(item);
                    weiboResponse.a(arrayList);
                    break;
                case 1:
                    Map pageInfo = com.tencent.weibo.sdk.android.b.b.a(jSONObject);
                    JSONArray jSONArray = (JSONArray) pageInfo.get("array");
                    List items = h.a(this.g, jSONArray);
                    // A missing total becomes 0, and a missing page or page size becomes 1.
                    // isLastPage has no default, so a missing key fails at booleanValue().
                    Integer total = pageInfo.get("total") == null ? 0 : (Integer) pageInfo.get("total");
                    Integer page = pageInfo.get("p") == null ? 1 : (Integer) pageInfo.get("p");
                    Integer pageSize = pageInfo.get("ps") == null ? 1 : (Integer) pageInfo.get("ps");
                    Boolean isLastPage = (Boolean) pageInfo.get("isLastPage");
                    weiboResponse.a(items);
                    weiboResponse.a(total.intValue());
                    weiboResponse.b(page.intValue());
                    weiboResponse.c(pageSize.intValue());
                    weiboResponse.a(isLastPage.booleanValue());
                    break;
                case 2:
                    weiboResponse.a(h.a(this.g, jSONObject));
                    break;
                case 3:
                    com.tencent.weibo.sdk.android.b.b result = h.a(this.g, jSONObject);
                    JSONArray jSONArray2 = jSONObject.getJSONArray("result_list");
                    // The items in result_list are built with h_3 and the top-level object with g;
                    // both are the item class given.
                    List resultList = h.a(this.h_3, jSONArray2);
                    weiboResponse.a(result);
                    weiboResponse.a(resultList);
                    break;
                case 4:
                    weiboResponse.a(jSONObject);
                    break;
            }
        }
        return weiboResponse;
    }
}
