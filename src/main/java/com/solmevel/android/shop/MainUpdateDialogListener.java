/*
 * Reacts to the button chosen in the Umeng update dialog by syncing the update label and the
 * stored HAS_UPDATE flag, then makes the check button usable again. The flag persists in
 * MainActivity.preferences, which MainUpdateListener reads to reset the label once no update is
 * found.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;

import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UpdateStatus;

final class MainUpdateDialogListener implements UmengDialogButtonListener {
    final MainActivity activity;

    MainUpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Update clears HAS_UPDATE, while NotNow and Ignore set it and show the new-version text and
     * icon. Other values only commit and re-enable the button.
     */
    public final void onClick(int status) {
        // One editor serves every branch and is committed once below, even when no key was put.
        SharedPreferences.Editor editor = MainActivity.preferences.edit();
        switch(status) {
            case UpdateStatus.Update:
                activity.updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.updateText.setText("\u68C0\u67E5\u66F4\u65B0");
                editor.putBoolean("HAS_UPDATE", false);
                break;
            case UpdateStatus.NotNow:
                activity.updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_new, 0);
                activity.updateText.setText("\u6709\u65B0\u7248\u672C");
                editor.putBoolean("HAS_UPDATE", true);
                break;
            case UpdateStatus.Ignore:
                activity.updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_new, 0);
                activity.updateText.setText("\u6709\u65B0\u7248\u672C");
                editor.putBoolean("HAS_UPDATE", true);
                break;
        }
        editor.commit();
        // Re-enables the button that MainForceUpdateClickListener disabled before the check.
        if(!activity.checkUpdateButton.isEnabled())
            activity.checkUpdateButton.setEnabled(true);
    }
}
