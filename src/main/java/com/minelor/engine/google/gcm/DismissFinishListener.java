/*
 * Finishes the owning GCMMessageActivity when its dialog is dismissed, so closing the dialog also
 * closes the activity.
 */
package com.minelor.engine.google.gcm;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnDismissListener {

	final GCMMessageActivity activity;

	DismissFinishListener(GCMMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.activity.finish();
	}
}
