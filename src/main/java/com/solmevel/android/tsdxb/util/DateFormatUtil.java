/*
 * Renders a timestamp as relative Chinese text when it is recent and as a date otherwise, and
 * applies the same rule to /Date(ms)/ markers inside longer strings.
 */
package com.solmevel.android.tsdxb.util;

import android.text.format.DateUtils;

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
		// A future time gives a negative diff and so "刚刚". For example, 90 minutes ago is
		// 5,400,000 ms, which is below a day; 5400000/3600000 = 1, giving 1小时前.
		long diff = System.currentTimeMillis() - time;
		if (diff < DateUtils.MINUTE_IN_MILLIS) {
			return "刚刚";
		} else if (diff < DateUtils.HOUR_IN_MILLIS) {
			return diff / DateUtils.MINUTE_IN_MILLIS + "分钟前";
		} else if (diff < DateUtils.DAY_IN_MILLIS) {
			return diff / DateUtils.HOUR_IN_MILLIS + "小时前";
		}
		// Uses the device's default time zone and locale.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/**
	 * 把文本中的/Date(毫秒)/换成时间，其它文本不变
	 */
	public static String format(String text) {
		if (text == null) {
			return "";
		}
		Matcher matcher = DATE.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			// Only plain digit runs match, so /Date(-5)/ is left unchanged; a run too long for a
			// long makes parseLong throw.
			matcher.appendReplacement(sb, formatTime(Long.parseLong(matcher.group(1))));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
}
