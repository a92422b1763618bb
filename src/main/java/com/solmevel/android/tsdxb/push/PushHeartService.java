package com.solmevel.android.tsdxb.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushHeartService extends Service {
	/** The one heartbeat thread of this service, ended when the service is destroyed. */
	private Thread heartbeat;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
    public void onDestroy() {
        // Ends this service's heartbeat and starts the "HeartService" action of this package, so the
        // heartbeat is started again.
        if (heartbeat != null) {
            heartbeat.interrupt();
        }
        startService(new Intent("HeartService").setPackage(getPackageName()));
    }
	
	@Override
	public void onStart(Intent intent, int startId) {
		// Only the first start request starts the heartbeat thread; later ones find it running.
		if (heartbeat == null) {
			heartbeat = new Thread(new HeartbeatTask(PushHeartService.this));
			heartbeat.start();
		}
		super.onStart(intent, startId);
	}

}
