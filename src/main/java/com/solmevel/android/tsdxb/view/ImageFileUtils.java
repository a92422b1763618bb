/*
 * Static helpers for an on-disk image cache under external storage, plus screen metrics.
 * saveBitmap builds a path by joining getAndroidDataDir(), "/tsdxb/cache/", getUrlDirectory(url)
 * and getFileName(url), then writes the bitmap there as JPEG. deleteRecursively removes a cache
 * directory tree.
 */
package com.solmevel.android.tsdxb.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageFileUtils {

	/**缓存过期时间 5天 */
	private static final Long CACHE_EXPIRY_MS = 432000000l;
	
	/**
	 * 获取屏幕相关参数
	 * @param context
	 * @return
	 */
	public static DisplayMetrics getDisplayMetrics(Context context){
		// The context must be an Activity; any other Context type makes the cast throw
		// ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}
	
	/**
	 * 获取相对应用的路径 不带"/"
	 * @return
	 */
	public static String getAndroidDataDir(){
		return Environment.getExternalStorageDirectory().getPath()+"/Android/data";
	}
	
	/**
	 * 根据图片url得到图片路径
	 * @param url
	 * @return
	 */
	public static String getUrlDirectory(String url){
	    String replaceStr = url.replace("http://www.shop.example/", "");
		return replaceStr.substring(0,replaceStr.lastIndexOf("/")+1);
	}
	
	/**
	 * 将bitmap 图片保存至sd卡
	 * @param bitmap
	 * @param url
	 */
	public static void saveBitmap(Bitmap bitmap,String url){
		if (null != bitmap && !bitmap.isRecycled()) {
			// A missing card is only logged; the write still runs and its failure ends in the
			// catch blocks.
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Log.w("IMAGE_LOADER", "SD card not found");
			}
			String dir = getAndroidDataDir() + "/tsdxb/cache/";
			String fileName = getFileName(url);
			if (fileName == null) {
				Log.w("IMAGE_LOADER", "filename can not found");
			}
			//imgCache的url路径文件夹
			String tempDir =dir+getUrlDirectory(url);
			File dirFile = new File(tempDir);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			// Example: ".../a/b/c.jpg" is saved as ".../tsdxb/cache/a/b/c", with no extension.
			File puntFile = new File(tempDir + fileName);
			FileOutputStream output = null;
			try {
				puntFile.createNewFile();
				output = new FileOutputStream(puntFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
				output.flush();
				output.close();
				Log.i("IMAGE_LOADER", "Image saved tosd");
			} catch (FileNotFoundException e) {
				Log.w("IMAGE_LOADER", "FileNotFoundException");
			} catch (IOException e) {
				Log.w("IMAGE_LOADER", "IOException");
			} catch (IllegalStateException e) {
				// An IllegalStateException is taken to mean the bitmap was recycled mid-compress;
				// the finally block still closes the stream before returning.
				Log.w("IMAGE_LOADER", "bitmap 已被回收，滚太快了");
				return;
			} finally {
				// A failed write closes the file too.
				if (output != null) {
					try {
						output.close();
					} catch (IOException e) {
						Log.w("IMAGE_LOADER", "IOException");
					}
				}
			}
		} else {
			Log.w("IMAGE_LOADER", " trying to save null/orIsRecycled bitmap");
		}
	}

	/**
	 * 清除缓存文件
	 * @param dir
	 * @return
	 */
	public static boolean deleteRecursively(File dir){ 
		if (dir.exists()) {
			File[] files = dir.listFiles();  
			// listFiles returns null for a plain file or an unreadable directory, and then true is
			// returned without deleting it.
			if (files == null) {  
				return true;  
			}  
			for (int i = 0; i < files.length; i++) {  
				if (files[i].isDirectory()) {  
					// Results of nested deletions are ignored; the return value reflects only the
					// final delete of dir, which fails if anything is left inside.
					deleteRecursively(files[i]);  
				} else {  
					files[i].delete();  
				}  
			}  
		}
		return dir.delete();
	}
	
	/**
	 * 得到文件名 acr/icon/a.png =》a
	 * 
	 * @param url
	 * @return
	 */
	public static String getFileName(String url) {
		return url.contains("/Award/Icons")||url.contains("shop.example")?url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")):url;
	}

}
