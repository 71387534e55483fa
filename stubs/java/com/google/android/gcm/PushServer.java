/*
 * Stand-in for Google's push server: it answers a registration with a new registration id and an
 * unregistration with the unregistered answer, and sends a push to a registered id; every answer
 * and push is delivered to the app's GCMBaseIntentService as the GCM protocol's intents.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushServer {
	public static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String EXTRA_UNREGISTERED = "unregistered";
	public static final String EXTRA_ERROR = "error";
	public static final String EXTRA_MESSAGE_TYPE = "message_type";
	public static final String EXTRA_TOTAL_DELETED = "total_deleted";
	public static final String DELETED_MESSAGES = "deleted_messages";

	/** Registration id to the app that holds it. */
	private static final Map<String, Context> registrations = new HashMap<String, Context>();

	static synchronized void register(Context context, String... senderIds) {
		String registrationId = "APA91" + UUID.randomUUID().toString().replace("-", "");
		registrations.put(registrationId, context.getApplicationContext());
		deliver(context, new Intent(REGISTRATION).putExtra(EXTRA_REGISTRATION_ID, registrationId));
	}

	static synchronized void unregister(Context context, String registrationId) {
		registrations.remove(registrationId);
		deliver(context, new Intent(REGISTRATION).putExtra(EXTRA_UNREGISTERED, context.getPackageName()));
	}

	/** Sends a push with the given data to a registration id; false when no app holds it. */
	public static synchronized boolean send(String registrationId, Map<String, String> data) {
		Context context = registrations.get(registrationId);
		if (context == null) {
			return false;
		}
		Intent push = new Intent(RECEIVE);
		for (Map.Entry<String, String> entry : data.entrySet()) {
			push.putExtra(entry.getKey(), entry.getValue());
		}
		deliver(context, push);
		return true;
	}

	private static void deliver(Context context, Intent intent) {
		intent.setComponent(GCMRegistrar.intentService(context));
		context.startService(intent);
	}
}
