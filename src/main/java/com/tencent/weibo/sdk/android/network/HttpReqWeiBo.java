/*
 * Builds the body of POST requests and turns each reply into a ModelResult. The constructor fills
 * fields inherited from HttpReq together with the item class and result type used here.
 * processResponse reads the whole reply as one string and ends in one of three ways: a token body
 * returned raw, a failure carrying the server's msg, or a success whose payload is unpacked
 * according to mResultType.
 */
package com.tencent.weibo.sdk.android.network;

import android.content.Context;
import android.util.Log;

import com.tencent.weibo.sdk.android.api.util.JsonUtil;
import com.tencent.weibo.sdk.android.model.BaseVO;
import com.tencent.weibo.sdk.android.model.ModelResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a request and turns its response body into a ModelResult; the resultType passed in decides
 * how a successful body is unpacked.
 */
public final class HttpReqWeiBo extends HttpReq {
    /**
     * Item class for the result_list entries in the bean-list case; it always holds the same class
     * as mTargetClass.
     */
    private Class<?> mTargetClass2;
    /**
     * Chooses the unpacking branch in processResponse by matching the BaseVO.TYPE_* constants; it
     * is boxed, so it can be null.
     */
    private Integer mResultType = 0;
    private Context mContext;
    /**
     * Class that JsonUtil fills from the top-level object or the item array. A null class skips
     * the instantiation check but is still passed to JsonUtil in the bean, list and object
     * branches.
     */
    private Class<?> mTargetClass;

    /**
     * Host and port are fixed here whatever path is given. method is compared with "POST"
     * case-sensitively, so "post" gets no body.
     */
    public HttpReqWeiBo(Context context, String path, HttpCallback callback, Class<?> itemClass, String method, Integer resultType) {
        this.mContext = context;
        mHost = "192.168.1.100";
        mPort = 8088;
        this.mUrl = path;
        this.mCallBack = callback;
        this.mTargetClass = itemClass;
        this.mTargetClass2 = itemClass;
        this.mResultType = resultType;
        this.mMethod = method;
    }

    @Override
    protected final void setReq(HttpMethod message) throws UnsupportedEncodingException {
        // Only POST requests get a body; for any other method the message is left as it is. For
        // POST the message must be a PostMethod, or the cast fails.
        if ("POST".equals(this.mMethod)) {
            PostMethod post = (PostMethod) message;
            this.mParam.toString();
            post.setRequestHeader("Connection", "Keep-Alive");
            post.setRequestHeader("Charset", "UTF-8");
            // The body is sent as UTF-8 bytes, matching the Charset header set above.
            post.setRequestEntity(new ByteArrayRequestEntity(this.mParam.toString().getBytes("utf-8")));
        }
    }

    /**
     * Nothing here is caught, so a read, JSON or reflection failure reaches the caller of
     * processResponse instead of producing a failed ModelResult.
     */
    @Override
    protected final Object processResponse(InputStream inputStream) throws IOException, IllegalAccessException, InstantiationException, JSONException {
        // Starts empty; a null stream skips all reading and this result is returned as it is.
        ModelResult weiboResponse = new ModelResult();
        // The reader is given no charset, so the platform default decodes the bytes; on Android
        // that is UTF-8.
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
            // Closing the BufferedReader also closes the reader and the stream it wraps.
            bufferedReader.close();
            inputStreamReader.close();
            // The body may carry an access token, so only its size is logged
            Log.d("relst", "response length: " + stringBuffer.length());
            // A body that contains access_token and no errcode is returned as a raw string and is
            // never parsed as JSON.
            if (stringBuffer.toString().indexOf("errcode") == -1 && stringBuffer.toString().indexOf("access_token") != -1) {
                // The raw body goes into obj and setSuccess is never called, so callers read this
                // case from getObj as a string.
                weiboResponse.setObj(stringBuffer.toString());
                return weiboResponse;
            }
            // Anything that reaches here must parse as a JSON object; an array or plain text
            // throws JSONException.
            JSONObject jSONObject = new JSONObject(stringBuffer.toString());
            if (this.mTargetClass != null) {
                // Throws InstantiationException or IllegalAccessException, both declared, when the
                // class has no usable no-argument constructor.
                this.mTargetClass.newInstance();
            }
            // getString throws JSONException when errcode or msg is missing, so every non-token
            // body must carry both.
            String errcode = jSONObject.getString("errcode");
            String msg = jSONObject.getString("msg");
            // Only the exact text "0" counts as success; a numeric 0 also reads as "0" through
            // getString, while "00" or 1 fail and carry msg.
            if (errcode == null || !"0".equals(errcode)) {
                weiboResponse.setSuccess(false);
                weiboResponse.setError_message(msg);
                return weiboResponse;
            }
            weiboResponse.setSuccess(true);
            // Unboxing fails on a null resultType. Values other than 0 to 4 leave only the success
            // flag set.
            switch (this.mResultType) {
                // The single bean is wrapped in a one-item list, so callers read getList in both
                // the bean and list cases.
                case BaseVO.TYPE_BEAN:
                    BaseVO item = JsonUtil.jsonToObject(this.mTargetClass, jSONObject);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(item);
                    weiboResponse.setList(arrayList);
                    break;
                case BaseVO.TYPE_LIST:
                    // Reads the item array and paging values from the map that analyseHead
                    // returns; the casts expect Integer and Boolean values and throw
                    // ClassCastException for anything else.
                    Map pageInfo = BaseVO.analyseHead(jSONObject);
                    JSONArray jSONArray = (JSONArray) pageInfo.get("array");
                    List items = JsonUtil.jsonToList(this.mTargetClass, jSONArray);
                    // A missing total becomes 0, and a missing page or page size becomes 1.
                    // isLastPage has no default, so a missing key fails at booleanValue().
                    Integer total = pageInfo.get("total") == null ? 0 : (Integer) pageInfo.get("total");
                    Integer page = pageInfo.get("p") == null ? 1 : (Integer) pageInfo.get("p");
                    Integer pageSize = pageInfo.get("ps") == null ? 1 : (Integer) pageInfo.get("ps");
                    Boolean isLastPage = (Boolean) pageInfo.get("isLastPage");
                    weiboResponse.setList(items);
                    weiboResponse.setTotal(total.intValue());
                    weiboResponse.setP(page.intValue());
                    weiboResponse.setPs(pageSize.intValue());
                    weiboResponse.setLastPage(isLastPage.booleanValue());
                    break;
                case BaseVO.TYPE_OBJECT:
                    weiboResponse.setObj(JsonUtil.jsonToObject(this.mTargetClass, jSONObject));
                    break;
                case BaseVO.TYPE_BEAN_LIST:
                    BaseVO result = JsonUtil.jsonToObject(this.mTargetClass, jSONObject);
                    // The top-level object fills obj and result_list fills the list; getJSONArray
                    // throws if result_list is missing or not an array.
                    JSONArray jSONArray2 = jSONObject.getJSONArray("result_list");
                    // The items in result_list are built with mTargetClass2 and the top-level object
                    // with mTargetClass; both are the item class given.
                    List resultList = JsonUtil.jsonToList(this.mTargetClass2, jSONArray2);
                    weiboResponse.setObj(result);
                    weiboResponse.setList(resultList);
                    break;
                case BaseVO.TYPE_JSON:
                    // Hands back the parsed JSONObject whole, for the caller to read.
                    weiboResponse.setObj(jSONObject);
                    break;
            }
        }
        return weiboResponse;
    }
}
