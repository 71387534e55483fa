/*
 * Stand-in for Flurry's analytics agent, a service that this build cannot have: it prints what it
 * is given and keeps it for tests to read.
 */
package com.flurry.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
	/** One logged event: its name and params. */
	public static final class Event {
		public final String name;
		public final Map<String, String> params;

		Event(String name, Map<String, String> params) {
			this.name = name;
			this.params = params;
		}
	}

	public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
	/** Each error as { errorId, message, errorClass }. */
	public static final List<String[]> errors = Collections.synchronizedList(new ArrayList<String[]>());

	public static void logEvent(String eventName, Map<String, String> params) {
		events.add(new Event(eventName, params));
		System.out.println("[flurry] event " + eventName + " " + params);
	}

	public static void onError(String errorId, String message, String errorClass) {
		errors.add(new String[] {errorId, message, errorClass});
		System.out.println("[flurry] error " + errorId + " " + errorClass + ": " + message);
	}
}
