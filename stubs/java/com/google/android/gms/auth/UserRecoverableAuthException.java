/*
 * Stand-in for Google Play services' UserRecoverableAuthException, part of the sign-in stand-in
 * (see GoogleApiClient): its intent asks the user to consent.
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends Exception {
	private final Intent intent;

	public UserRecoverableAuthException(String message, Intent intent) {
		super(message);
		this.intent = intent;
	}

	public Intent getIntent() {
		return new Intent(intent);
	}
}
