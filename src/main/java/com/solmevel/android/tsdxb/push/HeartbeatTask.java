/*
 * Calls PushSdkManager.initSdk on the service, then sleeps 300000 ms (five minutes), repeating
 * until the thread is interrupted during a sleep.
 */
package com.solmevel.android.tsdxb.push;

final class HeartbeatTask implements Runnable {
    		
	final PushHeartService service;

    HeartbeatTask(PushHeartService service) {
		this.service = service;
	}

	@Override
    public final void run() {
        while(true) {
            try {
            	PushSdkManager.initSdk(service);
                Thread.sleep(300000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
