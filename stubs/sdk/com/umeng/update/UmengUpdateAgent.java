package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateAgent, with only the members the app calls; not
 * the vendor's code. A check POSTs username=text to the app's initInfo.action on a background
 * thread, compares the "versionCode" of its JSON reply with the installed versionCode and answers
 * the update listener on the main thread (UpdateStatus Yes newer version, No none, NoneWifi no
 * Wi-Fi, Timeout failed).
 * showUpdateDialog asks the user in an AlertDialog and hands the choice to the dialog listener.
 */
public class UmengUpdateAgent {
    static final String CHECK_URL = "http://api.shop-app.example:8080/initInfo.action";

    private static boolean updateAutoPopup = true;
    private static boolean updateOnlyWifi = true;
    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void update(Context context) {
        check(context);
    }

    public static void forceUpdate(Context context) {
        // This makes the same check as update(), Wi-Fi-only setting included, whereas the Umeng
        // SDK's forceUpdate is for a manual check and ignores that setting.
        check(context);
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int status = which == DialogInterface.BUTTON_POSITIVE ? UpdateStatus.Update
                        : which == DialogInterface.BUTTON_NEGATIVE ? UpdateStatus.NotNow : UpdateStatus.Ignore;
                if (dialogListener != null) {
                    // No download follows the choice here, whereas the Umeng SDK starts
                    // downloading the new version itself when the user picks update in its own
                    // dialog.
                    dialogListener.onClick(status);
                }
            }
        };
        new AlertDialog.Builder(context)
                .setTitle("\u53D1\u73B0\u65B0\u7248\u672C")
                .setMessage("\u6700\u65B0\u7248\u672C\uFF1A" + response.versionName)
                .setPositiveButton("\u7ACB\u5373\u66F4\u65B0", listener)
                .setNegativeButton("\u4EE5\u540E\u518D\u8BF4", listener)
                .setNeutralButton("\u5FFD\u7565\u8BE5\u7248", listener)
                .show();
    }

    private static void check(final Context context) {
        if (updateOnlyWifi) {
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
                answer(context, UpdateStatus.NoneWifi, null);
                return;
            }
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    int installed = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionCode;
                    JSONObject json = new JSONObject(post(CHECK_URL, "username=text"));
                    int latest = json.optInt("versionCode", -1);
                    if (latest > installed) {
                        answer(context, UpdateStatus.Yes, new UpdateResponse(latest, json.optString("versionName")));
                    } else {
                        answer(context, UpdateStatus.No, null);
                    }
                } catch (Exception e) {
                    answer(context, UpdateStatus.Timeout, null);
                }
            }
        }).start();
    }

    private static void answer(final Context context, final int status, final UpdateResponse response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (status == UpdateStatus.Yes && updateAutoPopup) {
                    showUpdateDialog(context, response);
                }
                if (updateListener != null) {
                    updateListener.onUpdateReturned(status, response);
                }
            }
        });
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        if (connection.getResponseCode() / 100 != 2) {
            throw new java.io.IOException("HTTP " + connection.getResponseCode());
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        return bytes.toString("UTF-8");
    }
}
