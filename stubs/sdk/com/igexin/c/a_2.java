package com.igexin.c;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the Getui (Gexin) push SDK's manager, under the name the app's code calls
 * (com.igexin.c.a_2.a()); not the vendor's code. a(Context) starts it: like the SDK it hands the
 * app a client id by a broadcast with the action "com.igexin.sdk.action." + the manifest's
 * meta-data "appid", restricted to the app's package, extras "action" = 10002 and "clientid". The
 * client id is made once and kept in the shared preferences "getui_stand_in". b(Context) stops it.
 * Push messages (action 10001) come only from whoever sends that broadcast; nothing is fetched.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private boolean started;

    public static a_2 a() {
        return INSTANCE;
    }

    /** Starts the push client and hands the app its client id. */
    public void a(Context context) {
        if (started) {
            return;
        }
        started = true;
        SharedPreferences preferences = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String clientId = preferences.getString("clientid", null);
        if (clientId == null) {
            // The id is a random hex string made on the device, whereas the Getui SDK gets its
            // client id by registering with its own servers.
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientid", clientId).commit();
        }
        Object appId = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            appId = info.metaData == null ? null : info.metaData.get("appid");
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always found
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId);
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10002);
        bundle.putString("clientid", clientId);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    /** Stops the push client; a later a(Context) starts it again. */
    public void b(Context context) {
        started = false;
    }

    /** Called by the app once its client id has arrived; the stand-in has nothing to do then. */
    public void c(Context context) {
    }
}
