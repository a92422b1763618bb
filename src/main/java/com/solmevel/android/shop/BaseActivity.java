package com.solmevel.android.shop;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Collections;

import com.solmevel.android.tsdxb.view.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
    protected static String appId = null;
    protected static String appSecret = null;
    protected static String appKey = null;

    public static SharedPreferences preferences;
    public static ImageLoader imageLoader;

    public static void finishAllActivities() {
        AndroidApplication.finishAllActivities();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass registers itself here, so finishAllActivities can reach it.
        AndroidApplication.registerActivity(this);
        // These statics are shared by all activities: preferences is reassigned on each create,
        // and imageLoader keeps the first activity as its context.
        preferences = this.getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE);
        if (null == imageLoader) {
            imageLoader = new ImageLoader(this);
        }

        MobclickAgent.setDebugMode(true);
        String packageName = getApplicationContext().getPackageName();

        PackageManager pm = this.getPackageManager();
        ApplicationInfo appInfo;
        try {
            appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                appId = appInfo.metaData.getString("appid");
                appSecret = appInfo.metaData.getString("appsecret");
                // The appkey metadata value may be stored as a number rather than a string, so it
                // is read with get() and then converted.
                appKey = appInfo.metaData.get("appkey") != null ? appInfo.metaData.get("appkey").toString() : null;
            }
            // Only appId is copied to AndroidApplication.
            AndroidApplication.appId = appId;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed activity leaves the list; it may stand there twice, as subclasses register too.
        AndroidApplication.activities.removeAll(Collections.singleton(this));
    }
}
