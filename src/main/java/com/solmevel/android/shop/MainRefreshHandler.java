package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;

final class MainRefreshHandler extends Handler {
    final MainActivity activity;

    MainRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        // Every message ends the double-Back window, whatever its what value.
        super.handleMessage(message);
        MainActivity.resetBackPressed(activity);
    }
}
