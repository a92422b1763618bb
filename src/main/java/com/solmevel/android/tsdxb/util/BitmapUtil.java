/*
 * Encodes a Bitmap as JPEG at quality 85 into a byte array; JPEG has no alpha channel, so any
 * alpha is lost.
 */
package com.solmevel.android.tsdxb.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public final class BitmapUtil {

	/**
	 * 压缩为JPEG字节
	 */
	public static byte[] toBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		return out.toByteArray();
	}
}
