/*
 * Stand-in for Google Play services' games player, part of the sign-in stand-in (see
 * GoogleApiClient): its name is the signed-in account's name before the "@".
 */
package com.google.android.gms.games;

public class Player {
	private final String accountName;

	Player(String accountName) {
		this.accountName = accountName;
	}

	public String getDisplayName() {
		return accountName.split("@")[0];
	}
}
