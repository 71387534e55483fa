/*
 * Stand-in for Google Play services' Google+ person, part of the sign-in stand-in (see
 * GoogleApiClient): its id is the signed-in account's name and its name the part before the "@".
 */
package com.google.android.gms.plus.model.people;

public class Person {
	private final String accountName;

	public Person(String accountName) {
		this.accountName = accountName;
	}

	public String getId() {
		return accountName;
	}

	public String getName() {
		return accountName.split("@")[0];
	}
}
