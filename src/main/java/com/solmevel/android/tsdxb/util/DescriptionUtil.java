/*
 * Builds share text from HTML. Tags are removed before whitespace collapses, so "<p>a</p>
 * <p>b</p>" becomes "a b".
 */
package com.solmevel.android.tsdxb.util;

/**
 * 分享描述文本
 */
public final class DescriptionUtil {

	/**
	 * 去掉HTML标签，合并空白，最多100字
	 */
	public static String format(String text) {
		if (text == null) {
			return "";
		}
		String plainText = text.replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
		return plainText.length() > 100 ? plainText.substring(0, 100) : plainText;
	}
}
