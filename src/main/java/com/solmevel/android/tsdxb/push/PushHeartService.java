package com.solmevel.android.tsdxb.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushHeartService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
    public void onDestroy() {
        // Starts the "HeartService" action of this package when this service is destroyed, so the
        // heartbeat is started again.
        startService(new Intent("HeartService").setPackage(getPackageName()));
    }
	
	@Override
	public void onStart(Intent intent, int startId) {
		// Every start request spawns its own heartbeat thread.
		Thread t = new Thread(new HeartbeatTask(PushHeartService.this));
            t.start();
		super.onStart(intent, startId);
	}

}
