/*
 * Static front end for the game's notifications. Pushes added with addLocalPush are kept in a map
 * keyed by message until startNotificationService packs them into an intent for
 * LocalNotificationService. The BUILD and COMBAT switches set by setLocalPushSwitch decide whether
 * that intent is built. showNotification and createDialog show a message at once instead.
 * initialize must run before the push methods, because it creates the map that release later sets
 * to null; both of those methods also call into native code.
 */
package com.minelor.engine.utils.notification;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.storage.DataUtils;
import com.minelor.engine.utils.system.LogUtils;
import com.minelor.reignofwar.uc.CustomGameActivity;
import com.minelor.reignofwar.uc.R;

import java.util.Date;
import java.util.HashMap;

public class NotificationUtils {

	//when we initialize, all pending notifications will be overwritten.
	private static HashMap<String, Long> pendingPushes;

	/**
	 * The message is parsed as HTML. Without a URL there is only an OK button that dismisses; with
	 * one, OK opens the URL and Cancel dismisses. The back key cannot dismiss the dialog.
	 */
	public static AlertDialog createDialog(Context context, String msg, String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setMessage(Html.fromHtml(msg))
				.setCancelable(false);

		if (url == null || url.trim().length() == 0) {
			builder.setPositiveButton(R.string.ok, null);
		} else {
			builder.setPositiveButton(R.string.ok, new UrlOpenListener(url, context))
					.setNegativeButton(R.string.cancel, null);
		}

		return builder.create();
	}

	/**
	 * Replaces the map with an empty one, so pushes added before this call are dropped.
	 */
	public static void initialize() {
		pendingPushes = new HashMap<String, Long>();
		initJNI();
	}

	/**
	 * fireTime is in epoch milliseconds, both in the log and for the service's Timer.
	 */
	public static void addLocalPush(String content, long fireTime) {
		LogUtils.logInfo("NotificationUtils", String.format("addLocalPush, content: %s, currentTiem: %s, fireTime: %s",
				content, new Date(System.currentTimeMillis()).toLocaleString(), new Date(fireTime).toLocaleString()));
		pendingPushes.put(content, fireTime); // 重复content会覆盖掉新的增加的push.
	}
	
	/**
	 * Nothing starts when buildServiceIntent returns null.
	 */
	public static void startNotificationService() {
		Intent service = buildServiceIntent();
		if (service != null) {
			GameActivity.gameActivity.startService(service);
		}
	}

	public static void showNotification(Context context, String content, String url) {
		long when = System.currentTimeMillis();
		Spanned htmlMsg = Html.fromHtml(content);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.icon, htmlMsg, when);

		String title = context.getString(R.string.app_name);
		Intent notificationIntent = new Intent();
		// Without a URL a tap reopens the game; with one, the URL opens in whatever app handles
		// it.
		if (url == null || url.trim().length() == 0) {
			notificationIntent = new Intent(context, CustomGameActivity.class);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		} else {
			notificationIntent.setAction(Intent.ACTION_VIEW);
			notificationIntent.setData(Uri.parse(url));
		}

		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.ledARGB = Color.RED;
		notification.ledOnMS = 1000;
		notification.ledOffMS = 500;
		notification.setLatestEventInfo(context, title, htmlMsg, contentIntent);
		// The id comes from the uptime clock, so calls made at different milliseconds show
		// separate notifications instead of replacing each other.
		notificationManager.notify((int) SystemClock.elapsedRealtime(), notification);
	}

	/**
	 * Returns null when the map is missing or empty, or when both switches are off. Otherwise it
	 * copies the map into two index-aligned arrays. For example, {"a"=5000,"b"=9000} may become
	 * contents [b,a] and times [9000,5000], because HashMap order is not fixed.
	 */
	public static Intent buildServiceIntent() {
		Intent result = null;
		if (pendingPushes == null) {
			return null;
		}
		if (pendingPushes.isEmpty()) {
			return null;
		}

		final SharedPreferences sharedPrefs = DataUtils.getSharedPrefs();
		final boolean build = sharedPrefs.getBoolean("BUILD", false);
		final boolean combat = sharedPrefs.getBoolean("COMBAT", false);
		if (!build && !combat) {
			return null;
		}

		int size = pendingPushes.keySet().size();
		String[] contents = new String[size];
		long[] times = new long[size];
		int i = 0;
		for (String key : pendingPushes.keySet()) {
			contents[i] = key;
			times[i] = pendingPushes.get(key);
			i++;
		}
		result = new Intent(GameActivity.gameActivity, LocalNotificationService.class);
		result.putExtra("NOTIFICATION_CONTENTS", contents);
		result.putExtra("NOTIFICATION_TIMES", times);

		return result;
	}

	/**
	 * Only empties the map. A service that has already started keeps its schedule until
	 * stopNotificationService or a new start.
	 */
	public static void cancelAllLocalPush() {
		LogUtils.logInfo("NotificationUtils", "cancelAllLocalPush");
		pendingPushes.clear();
	}

	/**
	 * Cancels every notification the app shows, immediate ones included, then stops the service,
	 * whose onDestroy cancels its Timer.
	 */
	public static void stopNotificationService() {
		NotificationManager notificationManager = (NotificationManager) GameActivity.gameActivity.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();

		Intent service = new Intent(GameActivity.gameActivity, LocalNotificationService.class);
		GameActivity.gameActivity.stopService(service);
	}

	/**
	 * Posts the native release to each GL thread that exists, then drops the map, so addLocalPush
	 * needs a new initialize afterwards.
	 */
	public static void release() {
		final ReleaseNotificationJniTask task = new ReleaseNotificationJniTask();
		if (GameActivity.gameActivity != null) {
			if (GameActivity.gameActivity.uGLThread != null) {
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null) {
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}

		if (pendingPushes.size() > 0) {
			pendingPushes.clear();
		}
		pendingPushes = null;
	}

	private static native void initJNI();

	static native void releaseJNI();

	/**
	 * Any type other than BUILD or COMBAT is logged and ignored.
	 */
	public static void setLocalPushSwitch(String type, boolean newStatus) {
		LogUtils.logInfo("NotificationUtils", String.format("setLocalPushSwitch, type: %s, enabled: %s", type, newStatus));
		if (type.equals("BUILD")) {
			DataUtils.putBoolean("BUILD", newStatus);
		} else if (type.equals("COMBAT")) {
			DataUtils.putBoolean("COMBAT", newStatus);
		}
	}

}
