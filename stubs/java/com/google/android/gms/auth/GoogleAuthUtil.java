/*
 * Stand-in for Google Play services' GoogleAuthUtil, part of the sign-in stand-in (see
 * GoogleApiClient): a token is the one that the device's AccountManager holds for the account and
 * scope; without one the user has to consent first.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class GoogleAuthUtil {

	public static String getToken(Context context, String accountName, String scope)
			throws IOException, UserRecoverableAuthException {
		String token = AccountManager.get(context).peekAuthToken(new Account(accountName, "com.google"), scope);
		if (token == null) {
			Intent consent = new Intent("com.google.android.gms.auth.CONSENT")
					.putExtra("account", accountName).putExtra("scope", scope);
			throw new UserRecoverableAuthException("consent needed for " + scope, consent);
		}
		return token;
	}
}
