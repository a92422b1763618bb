/*
 * Prefixes a price with a space and the yuan sign, so "12.5" becomes " ¥12.5"; format is static
 * and needs no instance.
 */
package com.solmevel.android.tsdxb.util;

/**
 * 价格文本，价格为空或"0"时不显示
 */
public final class PriceFormatter {

	private static PriceFormatter instance;

	public static synchronized PriceFormatter getInstance() {
		if (instance == null) {
			instance = new PriceFormatter();
		}
		return instance;
	}

	public static String format(String price) {
		if (price == null || "".equals(price) || "0".equals(price)) {
			return "";
		}
		return " ¥" + price;
	}
}
