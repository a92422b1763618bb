package com.solmevel.android.shop;

import com.solmevel.android.tsdxb.callback.ResultCallback;

import java.util.Map;

final class ConfigLoadCallback implements ResultCallback {
	final MainActivity activity;

	ConfigLoadCallback(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onResult(Map c) {
		// Unboxing throws NullPointerException if "success" is missing.
		boolean success = (Boolean)c.get("success");
		if (!success) {
			activity.showDialog(2);
		} else {
			activity.versionCode = (Integer)c.get("versionCode");
			activity.versionName = (String)c.get("versionName");
			activity.apkName = (String)c.get("apkName");
			
			AndroidApplication.selectedTab = activity.versionCode;
			AndroidApplication.deviceId = activity.versionName;
			AndroidApplication.channel = activity.apkName;
		}
	}

}
