package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's UpdateResponse; not the vendor's code. Holds the latest
 * version the server reported; the app only passes it on to showUpdateDialog.
 */
public class UpdateResponse {
    final int versionCode;
    final String versionName;

    UpdateResponse(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
