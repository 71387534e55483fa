/*
 * Wraps DeviceInfo.fetchAdvertisingId in a Runnable so startIdFetch can run that blocking lookup
 * on a separate thread.
 */
package com.minelor.engine.utils.system;

import android.util.Log;

class AdIdRunnable implements Runnable{
	
	AdIdRunnable(DeviceInfo deviceInfo){
		this.deviceInfo = deviceInfo;
	}
	
	final DeviceInfo deviceInfo;
	
	public void run() {
		Log.d("FBDebug", "phy getIdThread");
		deviceInfo.fetchAdvertisingId();
	}
}
