package com.minelor.engine.utils.common;

import com.google.android.gcm.GCMRegistrar;
import com.minelor.engine.GameActivity;

/**
 * The game's server has stored the push token, so the registration is marked as on the server.
 */
final class SetGcmRegisterTask implements Runnable 
{
	final String registerId;

	SetGcmRegisterTask(String registerId) {
		this.registerId = registerId;
	}

	public void run() {
		GCMRegistrar.setRegisteredOnServer(GameActivity.gameActivity, true);
	}
}
