/*
 * Handles confirmation of the exit dialog: it closes the push SDK for this activity first, then
 * finishes all activities through MainActivity's static helper.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;

import com.solmevel.android.tsdxb.push.PushSdkManager;

final class MainLogoutConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainLogoutConfirmListener(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PushSdkManager.closeSdk(activity);
		MainActivity.finishAllActivities();
	}

}
