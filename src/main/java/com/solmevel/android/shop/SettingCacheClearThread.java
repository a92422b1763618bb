/*
 * Deletes the cache folder under the Android data directory, recursively. It then dismisses the
 * activity's progress dialog whether or not the deletion throws.
 */
package com.solmevel.android.shop;

import java.io.File;

import com.solmevel.android.tsdxb.view.ImageFileUtils;

/**
 * 清除缓存线程
 * 
 */
final class SettingCacheClearThread extends Thread {
	final SettingCacheClearConfirmListener owner;

	SettingCacheClearThread(SettingCacheClearConfirmListener settingCacheClearConfirmListener) {
		owner = settingCacheClearConfirmListener;
	}

	@Override
	public void run() {
		try {
			// The path is the data directory followed by "/tsdxb/cache/".
			ImageFileUtils.deleteRecursively(new File((new StringBuilder(String.valueOf(ImageFileUtils.getAndroidDataDir())))
			    .append("/tsdxb/cache/").toString()));
			owner.activity.clearCacheDialog.dismiss();
		} catch (Exception exception) {
			// Any failure is swallowed, and the dialog is still dismissed so it does not stay
			// open.
			owner.activity.clearCacheDialog.dismiss();
		}
	}
}
