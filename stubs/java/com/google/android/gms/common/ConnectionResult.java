/*
 * Stand-in for Google Play services' ConnectionResult, part of the sign-in stand-in (see
 * GoogleApiClient): the stand-in's failures have no resolution.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SIGN_IN_REQUIRED = 4;

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException("no resolution for error " + errorCode);
	}
}
