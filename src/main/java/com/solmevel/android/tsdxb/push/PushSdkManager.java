/*
 * Wraps the push SDK start and stop calls with logging.
 */
package com.solmevel.android.tsdxb.push;

import android.content.Context;
import android.util.Log;

import com.solmevel.android.shop.AndroidApplication;

public final class PushSdkManager {

	
	public static void initSdk(Context context) {
		Log.d("GexinSdkInit", "initializing sdk...");
		com.igexin.c.a_2.a().a(context);
	}
	
	public static void closeSdk(Context context) {
		Log.d("GexinSdkInit", "closing sdk...");
		// Acts only while isReady is set and then clears it, so the next client id runs
		// InitSdkTask again.
		if(AndroidApplication.isReady){
			com.igexin.c.a_2.a().b(context);
			AndroidApplication.isReady = false;
		}
	}
}
