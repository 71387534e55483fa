/*
 * Stand-in for the analytics tracker, a service that this build cannot have: it prints the user id
 * that it is given and keeps it for tests to read.
 */
package com.tracking.analytics.core;

public class AnalyticsTracker {
	private static final AnalyticsTracker instance = new AnalyticsTracker();
	private String userId = null;

	public static AnalyticsTracker getInstance() {
		return instance;
	}

	public void setUserId(String userId) {
		this.userId = userId;
		System.out.println("[analytics] user " + userId);
	}

	public String getUserId() {
		return userId;
	}
}
