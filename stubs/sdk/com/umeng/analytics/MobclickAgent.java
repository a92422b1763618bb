package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent, with only the members the app calls; not
 * the vendor's code. Nothing is sent anywhere: in debug mode each call is logged.
 */
public class MobclickAgent {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        if (debugMode) {
            Log.d("MobclickAgent", "onResume " + context.getClass().getName());
        }
    }

    public static void onPause(Context context) {
        if (debugMode) {
            Log.d("MobclickAgent", "onPause " + context.getClass().getName());
        }
    }

    public static void onEvent(Context context, String eventId) {
        if (debugMode) {
            Log.d("MobclickAgent", "onEvent " + eventId);
        }
    }
}
