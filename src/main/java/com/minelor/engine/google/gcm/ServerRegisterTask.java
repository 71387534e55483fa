/*
 * Performs the server step of GCM registration in the background: it queues the id for the game
 * via GCMUtils.sendToken and unregisters from GCM when nothing takes it.
 */
package com.minelor.engine.google.gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;

final class ServerRegisterTask extends AsyncTask<Void, Void, Void> {
	final Context context;
	final String regId;

	ServerRegisterTask(Context context, String regId) {
		this.context = context;
		this.regId = regId;
	}

	protected Void registerOnServer(Void... params) {
		if (!GCMUtils.sendToken(this.context, this.regId)) {
			// If sending the token failed, unregister from GCM.
			GCMRegistrar.unregister(this.context);
		}
		return null;
	}

	protected void clearPendingTask(Void unused) {
		GCMUtils.registerTask = null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return registerOnServer(params);
	}

	/**
	 * Runs on the main thread when done, releasing the shared GCMUtils.registerTask handle.
	 */
	@Override
	protected void onPostExecute(Void result) {
		clearPendingTask(result);
	}
}
