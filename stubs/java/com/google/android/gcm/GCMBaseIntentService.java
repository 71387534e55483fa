/*
 * Stand-in for the GCM client library's GCMBaseIntentService, which no registry serves: an
 * IntentService that hands a registration answer to onRegistered (storing the id), onUnregistered
 * (clearing it) or onError, and a message to onMessage (onDeletedMessages for deleted messages).
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService-" + senderIds[0]);
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onMessage(Context context, Intent intent);

	protected void onDeletedMessages(Context context, int total) {
	}

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (PushServer.REGISTRATION.equals(intent.getAction())) {
			String registrationId = intent.getStringExtra(PushServer.EXTRA_REGISTRATION_ID);
			String unregistered = intent.getStringExtra(PushServer.EXTRA_UNREGISTERED);
			if (registrationId != null) {
				GCMRegistrar.setRegistrationId(this, registrationId);
				onRegistered(this, registrationId);
			} else if (unregistered != null) {
				String old = GCMRegistrar.getRegistrationId(this);
				GCMRegistrar.setRegistrationId(this, "");
				onUnregistered(this, old);
			} else {
				onError(this, intent.getStringExtra(PushServer.EXTRA_ERROR));
			}
		} else if (PushServer.RECEIVE.equals(intent.getAction())) {
			if (PushServer.DELETED_MESSAGES.equals(intent.getStringExtra(PushServer.EXTRA_MESSAGE_TYPE))) {
				onDeletedMessages(this, intent.getIntExtra(PushServer.EXTRA_TOTAL_DELETED, 0));
			} else {
				onMessage(this, intent);
			}
		}
	}
}
