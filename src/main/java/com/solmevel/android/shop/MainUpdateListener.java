/*
 * Handles the result of an Umeng update check by reporting the outcome, showing the update dialog
 * when an update exists and recording when the check ran. Each result, including statuses not
 * listed in the switch, stores the current time as LAST_CHECK_VERSION_TIME and hides the progress
 * bar shown when the check began.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

final class MainUpdateListener implements UmengUpdateListener {
    final MainActivity activity;

    MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Toasts appear only when slidingMenu exists and its menu is showing.
     */
    public final void onUpdateReturned(int status, UpdateResponse response) {
        switch(status) {
            case UpdateStatus.No:
                if(activity.slidingMenu != null && activity.slidingMenu.isMenuShowing())
                    Toast.makeText(activity, "\u6CA1\u6709\u66F4\u65B0", Toast.LENGTH_SHORT).show();
                // A stored HAS_UPDATE of true means the label shows a pending update, so when none
                // is available the label is reset and the flag cleared.
                if(MainActivity.preferences.getBoolean("HAS_UPDATE", false)) {
                    activity.updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    activity.updateText.setText("\u68C0\u67E5\u66F4\u65B0");
                    SharedPreferences.Editor editor = MainActivity.preferences.edit();
                    editor.putBoolean("HAS_UPDATE", false);
                    editor.commit();
                }
                // Only the no-update case re-enables the button here, and on Yes that is left to
                // MainUpdateDialogListener after a choice.
                if(!activity.checkUpdateButton.isEnabled())
                    activity.checkUpdateButton.setEnabled(true);
                break;

            case UpdateStatus.Yes:
                UmengUpdateAgent.showUpdateDialog(activity, response);
                break;

            case UpdateStatus.NoneWifi:
                if(activity.slidingMenu != null && activity.slidingMenu.isMenuShowing())
                    Toast.makeText(activity, "\u6CA1\u6709wifi\u8FDE\u63A5\uFF0C \u53EA\u5728wifi\u4E0B\u66F4\u65B0", Toast.LENGTH_SHORT).show();
                break;

            case UpdateStatus.Timeout:
                if(activity.slidingMenu != null && activity.slidingMenu.isMenuShowing())
                    Toast.makeText(activity, "\u8D85\u65F6", Toast.LENGTH_SHORT).show();
                break;
        }
        // Written after the switch so that every status, timeouts included, counts as a completed
        // check.
        SharedPreferences.Editor editor = MainActivity.preferences.edit();
        editor.putLong("LAST_CHECK_VERSION_TIME", System.currentTimeMillis());
        editor.commit();
        activity.progressBar.setVisibility(View.GONE);
    }
}
