package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;

final class MainRefreshHandler extends Handler {
    final MainActivity activity;

    MainRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        // Every message triggers a full refresh, whatever its what value.
        super.handleMessage(message);
        MainActivity.refreshMainView(activity);
    }
}
