/*
 * Turns newlines into <br/>; CRLF is replaced first, so it yields one break, not two.
 */
package com.solmevel.android.tsdxb.util;

/**
 * HTML文本工具
 */
public final class HtmlUtils {

	/**
	 * 换行转为<br/>，其它HTML不变
	 */
	public static String format(String html) {
		if (html == null) {
			return "";
		}
		return html.replace("\r\n", "<br/>").replace("\n", "<br/>");
	}
}
