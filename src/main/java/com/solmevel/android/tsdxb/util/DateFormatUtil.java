package com.solmevel.android.tsdxb.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间格式化
 */
public final class DateFormatUtil {

	private static final Pattern DATE = Pattern.compile("/Date\\((\\d+)\\)/");

	/**
	 * @param time 毫秒
	 * @return 刚刚、N分钟前、N小时前，一天以前的显示日期
	 */
	public static String formatTime(long time) {
		long diff = System.currentTimeMillis() - time;
		if (diff < 60000L) {
			return "刚刚";
		} else if (diff < 3600000L) {
			return diff / 60000L + "分钟前";
		} else if (diff < 86400000L) {
			return diff / 3600000L + "小时前";
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/**
	 * 把文本中的/Date(毫秒)/换成时间，其它文本不变
	 */
	public static String format(String text) {
		if (text == null) {
			return "";
		}
		Matcher m = DATE.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(sb, formatTime(Long.parseLong(m.group(1))));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
