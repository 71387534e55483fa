/*
 * Stand-in for Google Play services' availability check, part of the sign-in stand-in (see
 * GoogleApiClient): it reports the services available.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** Missing (1), out of date (2) or disabled (3) services are the user's to fix. */
	public static boolean isUserRecoverableError(int errorCode) {
		return errorCode == 1 || errorCode == 2 || errorCode == 3;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services are not available (" + errorCode + ").").create();
	}
}
