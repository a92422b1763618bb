/*
 * Turns server JSON bodies into HashMaps, with one method each for the version check, product
 * details, the signkey reply and list pages. Every map comes from result(), so success is always
 * present and is TRUE unless parseMain sets it from versionCode. Items are built by toPostInfo,
 * which fills blanks with defaults rather than nulls. Malformed JSON surfaces as JSONException
 * from the JSONObject constructor.
 */
package com.solmevel.android.tsdxb.net;

import com.solmevel.android.shop.AndroidApplication;
import com.solmevel.android.tsdxb.model.PostInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器JSON解码，正文不是JSON对象时抛出JSONException
 */
public class ResponseDecoder {

	private static ResponseDecoder instance;

	/**
	 * Lazily creates the one shared instance, and synchronized makes concurrent first calls get
	 * the same object. decode is static and needs no instance.
	 */
	public static synchronized ResponseDecoder getInstance() {
		if (instance == null) {
			instance = new ResponseDecoder();
		}
		return instance;
	}

	/**
	 * 解码器不保存状态，无需初始化
	 */
	public static void initialize() {
	}

	/**
	 * initInfo.action: versionCode(缺省-1), versionName, apkName
	 */
	public Map parseMain(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		Map map = result();
		// 没有版本号的应答算失败(对话框2)
		map.put("success", Boolean.valueOf(json.has("versionCode")));
		// optInt gives -1 for a missing or non-numeric versionCode and converts a numeric string
		// such as "12" to 12.
		map.put("versionCode", Integer.valueOf(json.optInt("versionCode", -1)));
		map.put("versionName", string(json, "versionName", null));
		map.put("apkName", string(json, "apkName", null));
		return map;
	}

	/**
	 * getProductByPid.action: 商品对象，没有id时productBean为null
	 */
	public Map parseDetails(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		Map map = result();
		// success stays TRUE even when productBean is null, so callers must check productBean
		// itself.
		map.put("productBean", json.has("id") ? toPostInfo(json) : null);
		return map;
	}

	/**
	 * Award/Invoke/Sign: signkey(失败时为null), nick, icon(有值时)
	 */
	public Map parseLogin(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		Map map = result();
		map.put("signkey", string(json, "signkey", null));
		// Unlike signkey, a missing or null nick becomes an empty string.
		map.put("nick", string(json, "nick", ""));
		String icon = string(json, "icon", null);
		if (icon != null) {
			// 相对头像地址补全站点前缀
			if (icon.toLowerCase().contains("award/icons")) {
				icon = "http://www.shop.example/" + icon;
			}
			map.put("icon", icon);
		}
		return map;
	}

	/**
	 * 列表和评论提交结果：errcode(字符串), cattitlebarIndex, pageCount, resultlist(PostInfo列表)
	 */
	public static Map decode(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		Map map = result();
		if (json.has("errcode")) {
			// String.valueOf yields "0" whether the server sent 0 or "0", so callers compare
			// strings.
			map.put("errcode", String.valueOf(json.get("errcode")));
		}
		if (json.has("cattitlebarIndex")) {
			// A present but non-numeric value makes getInt throw, failing the whole decode rather
			// than skipping the key.
			map.put("cattitlebarIndex", Integer.valueOf(json.getInt("cattitlebarIndex")));
		}
		if (json.has("pageCount")) {
			map.put("pageCount", Integer.valueOf(json.getInt("pageCount")));
		}
		// optJSONArray returns null for a missing or non-array resultlist, and then no resultlist
		// key is set; an empty array gives an empty list.
		JSONArray array = json.optJSONArray("resultlist");
		if (array != null) {
			ArrayList list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				// getJSONObject throws on any non-object element, so one bad item fails the whole
				// page.
				list.add(toPostInfo(array.getJSONObject(i)));
			}
			map.put("resultlist", list);
		}
		return map;
	}

	private static Map result() {
		Map map = new HashMap();
		map.put("success", Boolean.TRUE);
		return map;
	}

	private static String string(JSONObject json, String key, String fallback) {
		// isNull is true for a missing key and for JSON null, so both take the fallback; any other
		// value, a number included, comes back as its string form.
		return json.isNull(key) ? fallback : json.optString(key);
	}

	private static PostInfo toPostInfo(JSONObject json) {
		PostInfo post = new PostInfo();
		// Numeric fields go through optInt, so a missing or non-numeric id or count becomes 0.
		post.setId(json.optInt("id"));
		post.setTitle(string(json, "title", ""));
		post.setDescription(string(json, "subtitle", ""));
		// PriceFormatter.format renders the "0" default as an empty string.
		post.setPrice(string(json, "price", "0"));
		post.setDingCount(json.optInt("ding"));
		post.setCaiCount(json.optInt("cai"));
		post.setFavCount(json.optInt("fav"));
		post.setCommentCount(json.optInt("comments"));
		post.setImageUrl(string(json, "image", ""));
		post.setContent(string(json, "content", ""));
		post.setSite(string(json, "site", ""));
		post.setLink(string(json, "link", ""));
		post.setCategory(string(json, "category", ""));
		// 没有商城名时按站点编号取
		post.setMallName(string(json, "mallName", AndroidApplication.shopNames == null ? ""
				: (String) AndroidApplication.shopNames.get(post.getSite())));
		return post;
	}
}
