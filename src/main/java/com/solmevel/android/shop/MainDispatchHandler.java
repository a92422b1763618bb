/*
 * Overrides dispatchMessage directly without calling super, so a message with what 0 hides the
 * category title and every other message is dropped, and no posted Runnable or handleMessage runs
 * through this handler.
 */
package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MainDispatchHandler extends Handler {
    final MainActivity activity;

    MainDispatchHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void dispatchMessage(Message message) {
        switch(message.what) {
        case 0:
            activity.categoryTitleText.setVisibility(View.GONE);
            return;
        }
    }
}
