/*
 * Receives a version result map for the main activity. A false success flag makes the activity
 * show dialog 2. Otherwise the latest version code, name and APK name are copied into the activity
 * and into AndroidApplication's static fields.
 */
package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.callback.ResultCallback;

import java.util.Map;

final class ConfigLoadCallback implements ResultCallback {
	final MainActivity activity;

	ConfigLoadCallback(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onResult(Map result) {
		// A missing success key throws on unboxing, and versionCode must likewise be present as an
		// Integer.
		boolean success = (Boolean)result.get("success");
		if (!success) {
			activity.showDialog(2);
		} else {
			activity.versionCode = (Integer)result.get("versionCode");
			activity.versionName = (String)result.get("versionName");
			activity.apkName = (String)result.get("apkName");
			
			AndroidApplication.latestVersionCode = activity.versionCode;
			AndroidApplication.latestVersionName = activity.versionName;
			AndroidApplication.apkName = activity.apkName;
		}
	}

}
