package com.tencent.weibo.sdk.android.api.util;

import com.tencent.weibo.sdk.android.model.BaseVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent Weibo SDK's JSON-to-object helper; not the vendor's code.
 * jsonToObject(Class, JSONObject) makes one object of the class (a subclass of BaseVO with a
 * no-argument constructor) and sets each of its fields, and its superclasses' fields, from the
 * JSON value of the same name; jsonToList(Class, JSONArray) does that for each object of the
 * array.
 */
public class JsonUtil {
    public static BaseVO jsonToObject(Class<?> type, JSONObject jSONObject)
            throws InstantiationException, IllegalAccessException, JSONException {
        Object object = type.newInstance();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !jSONObject.has(field.getName())
                        || jSONObject.isNull(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                String name = field.getName();
                Class<?> fieldType = field.getType();
                if (fieldType == int.class || fieldType == Integer.class) {
                    field.set(object, jSONObject.getInt(name));
                } else if (fieldType == long.class || fieldType == Long.class) {
                    field.set(object, jSONObject.getLong(name));
                } else if (fieldType == double.class || fieldType == Double.class) {
                    field.set(object, jSONObject.getDouble(name));
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    field.set(object, jSONObject.getBoolean(name));
                } else if (fieldType == String.class) {
                    field.set(object, jSONObject.getString(name));
                } else if (fieldType.isInstance(jSONObject.get(name))) {
                    field.set(object, jSONObject.get(name));
                }
            }
        }
        return (BaseVO) object;
    }

    public static List jsonToList(Class<?> type, JSONArray jSONArray)
            throws InstantiationException, IllegalAccessException, JSONException {
        List list = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            list.add(jsonToObject(type, jSONArray.getJSONObject(i)));
        }
        return list;
    }
}
