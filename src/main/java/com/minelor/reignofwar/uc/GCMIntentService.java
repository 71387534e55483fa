/*
 * Receives cloud push messages for the game. Registration IDs are sent or cleared through
 * GCMUtils, and the static isAlertMute flag can silence the dialogs that some errors raise on the
 * game activity. Each incoming message is Base64-decoded, and when the game is not in front it is
 * shown either as an alert activity or as a status-bar notification.
 */
package com.minelor.reignofwar.uc;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.minelor.engine.GameActivity;
import com.minelor.engine.google.gcm.GCMMessageActivity;
import com.minelor.engine.google.gcm.GCMUtils;
import com.minelor.engine.utils.notification.NotificationUtils;
import com.minelor.engine.utils.system.LogUtils;

import java.util.List;

public class GCMIntentService extends GCMBaseIntentService {
	private static final String TAG = "GCMIntentService";
	private static final boolean DEBUG = false;
	public static boolean isAlertMute = false;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	/**
	 * Base64-decodes with the default alphabet and reads the bytes as UTF-8; any failure is logged
	 * and yields an empty string, never null.
	 */
	private String decodeData(String encoded) {
		String ret = "";
		try {
			ret = new String(Base64.decode(encoded, Base64.DEFAULT), "UTF-8");
		} catch (Exception e) {
			LogUtils.logError(TAG, e);
		}

		return ret;
	}

	protected void onDeletedMessages(Context context, int total) {
	}

	public void onError(Context context, String errorId) {
		if (!GCMIntentService.isAlertMute) {
			if ("ACCOUNT_MISSING".equals(errorId)) {
				// The dialog is shown through the game activity, not from this service's thread;
				// this case is posted through the game's handler, the next through runOnUiThread.
				GameActivity.gameHandler.post(new Runnable() {
					public void run() {
                        GameActivity.gameActivity.showDialog(8);
					}
				});
			}
			if ("AUTHENTICATION_FAILED".equals(errorId)) {
                GameActivity.gameActivity.runOnUiThread(new Runnable() {
					public void run() {
                        GameActivity.gameActivity.showDialog(9);
					}
				});
			}
		}
	}

	protected void onMessage(final Context context, Intent intent) {

		String message = intent.getStringExtra("message");
		intent.getStringExtra("project");

		// A null or empty message ends the handling before url or need_alert are read.
		if (TextUtils.isEmpty(message)) {
			return;
		}

		String url = intent.getStringExtra("url");
		final String alert = intent.getStringExtra("need_alert");
		// message and, when present, url arrive Base64-encoded; a bad encoding becomes an empty
		// string rather than an exception.
		message = decodeData(message);
		if (url != null) {
			url = decodeData(url);
		}

		final ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The process in the foreground, if any, names the package in front. Current versions list
		// only the game's own processes.
		final List<ActivityManager.RunningAppProcessInfo> processInfo = am
				.getRunningAppProcesses();
		String packageName = null;
		// If several processes report foreground importance, the last one in the list decides
		// packageName.
		for (int i = 0; processInfo != null && i < processInfo.size(); i++) {
			if (processInfo.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				packageName = processInfo.get(i).processName;
			}
		}
		// Only notify when the game itself is not in the foreground
		if (TextUtils.isEmpty(packageName)
				|| !packageName.equals("com.minelor.reignofwar")) {
			// Boolean.parseBoolean accepts only "true", ignoring case, so a missing or different
			// need_alert value falls through to a notification.
			if (alert != null && Boolean.parseBoolean(alert)) {
				Intent alertIntent = new Intent(this, GCMMessageActivity.class);
				// A service has no activity task of its own, so starting an activity from here
				// needs FLAG_ACTIVITY_NEW_TASK.
				alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				alertIntent.putExtra("message", message);
				if (url != null) {
					alertIntent.putExtra("url", url);
				}
				startActivity(alertIntent);
			} else {
				NotificationUtils.showNotification(this, message, url);
			}
		}

	}

	protected boolean onRecoverableError(Context context, String errorId) {
		return super.onRecoverableError(context, errorId);
	}

	protected void onRegistered(Context context, String regId) {
		GCMUtils.sendToken(context, regId);
	}

	protected void onUnregistered(Context context, String regId) {
		// The token is cleared remotely only if GCMRegistrar recorded a successful server
		// registration.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			GCMUtils.clearToken(context, regId);
		}
	}
}
