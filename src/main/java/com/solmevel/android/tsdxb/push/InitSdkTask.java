package com.solmevel.android.tsdxb.push;

import android.content.Context;
import android.content.Intent;

final class InitSdkTask implements Runnable {
    		
	final GexinSdkMsgReceiver receiver;

    InitSdkTask(GexinSdkMsgReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
    public final void run() {
		// Uses the context stored by the most recent onReceive call.
		Context context = GexinSdkMsgReceiver.appContext;
        com.igexin.c.a_2.a().c(context);
        // Runs after a client id arrived, so pushClientId is set before the settings are synced.
        GexinSdkMsgReceiver.syncPushSettings(GexinSdkMsgReceiver.appContext);
        // Push is up: the heartbeat service keeps the SDK initialised.
        context.startService(new Intent(context, PushHeartService.class));
    }
}
