/*
 * Stand-in for Google Play services' Google+ API, part of the sign-in stand-in (see
 * GoogleApiClient): the account and the person are the signed-in account.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
	public static final Object API = "Plus.API";
	public static final Object SCOPE_PLUS_PROFILE = "https://www.googleapis.com/auth/plus.me";

	public static final class AccountApi {
		public static String getAccountName(GoogleApiClient client) {
			return client.getAccount().name;
		}

		/** The stand-in always signs in the device's first account, so there is no choice to forget. */
		public static void clearDefaultAccount(GoogleApiClient client) {
		}
	}

	public static final class PeopleApi {
		public static Person getCurrentPerson(GoogleApiClient client) {
			return new Person(client.getAccount().name);
		}
	}
}
