package com.tencent.weibo.sdk.android.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent Weibo SDK's base item type; not the vendor's code. The classes that
 * JsonUtil builds from JSON extend it. The TYPE_ constants are HttpReqWeiBo's result types.
 * analyseHead(JSONObject) reads a paged answer: the map gets
 * "array" (the JSON array "array") and, where the JSON has them, "total", "p", "ps" (Integer) and
 * "isLastPage" (Boolean).
 */
public class BaseVO {
    public static final int TYPE_BEAN = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_OBJECT = 2;
    public static final int TYPE_BEAN_LIST = 3;
    public static final int TYPE_JSON = 4;

    public static Map analyseHead(JSONObject jSONObject) throws JSONException {
        Map map = new HashMap();
        map.put("array", jSONObject.getJSONArray("array"));
        if (jSONObject.has("total")) {
            map.put("total", Integer.valueOf(jSONObject.getInt("total")));
        }
        if (jSONObject.has("p")) {
            map.put("p", Integer.valueOf(jSONObject.getInt("p")));
        }
        if (jSONObject.has("ps")) {
            map.put("ps", Integer.valueOf(jSONObject.getInt("ps")));
        }
        if (jSONObject.has("isLastPage")) {
            map.put("isLastPage", Boolean.valueOf(jSONObject.getBoolean("isLastPage")));
        }
        return map;
    }
}
