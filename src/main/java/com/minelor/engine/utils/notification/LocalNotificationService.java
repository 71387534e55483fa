/*
 * Started Android service that takes lists of messages and fire times from its start intent and
 * shows each one as a notification when its time comes. onStartCommand checks the intent, cancels
 * any earlier Timer and finds the latest fire time. It then schedules one NotificationTask per
 * entry on a new daemon Timer. Each task builds its notification through buildNotification, and
 * the task holding the latest time stops the service. The service's onDestroy then cancels the
 * Timer. onCreate sets the manager and title that the tasks read.
 */
package com.minelor.engine.utils.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.IBinder;

import com.minelor.reignofwar.uc.CustomGameActivity;
import com.minelor.reignofwar.uc.R;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class LocalNotificationService extends Service {

	private Timer timer;
	NotificationManager notificationManager;
	/**
	 * NotificationTask reads this to decide which task stops the service.
	 */
	long latestFireTime = 0;
	private CharSequence title;

	/**
	 * Index 0 becomes id 200 and index 3 becomes 203. Ids repeat across starts, so a later push at
	 * the same index replaces the notification already shown.
	 */
	private int toNotificationId(int index) {
		return index + 200;
	}

	Notification buildNotification(String content, long when) {
		Notification notification = new Notification(R.drawable.icon, content, when);
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.ledARGB = Color.RED;
		notification.ledOnMS = 1000;
		notification.ledOffMS = 500;
		notification.setLatestEventInfo(this, title, content, createContentIntent());
		return notification;
	}

	/**
	 * Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent.
	 * Tapping it brings the existing game activity forward instead of stacking a new one.
	 */
	private PendingIntent createContentIntent() {
		Intent intent = new Intent(this, CustomGameActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private TimerTask createTask(int notificationId, String content, long when) {
		return new NotificationTask(this, notificationId, content, when);
	}

	/**
	 * After a redelivery, the start is honoured only if the build or combat switch is still on.
	 * Every start also needs both extras.
	 */
	private boolean isValidRequest(Intent intent, int flags) {
		boolean validRequest = true;
		if (flags == Service.START_FLAG_REDELIVERY) {
			SharedPreferences sharedPrefs = getSharedPreferences("rowuc_config", MODE_PRIVATE);

			validRequest = sharedPrefs.getBoolean("BUILD", false)
					|| sharedPrefs.getBoolean("COMBAT", false);
		}

		validRequest = validRequest && (intent != null && intent.getStringArrayExtra("NOTIFICATION_CONTENTS") != null && intent
				.getLongArrayExtra("NOTIFICATION_TIMES") != null);
		return validRequest;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		title = getText(R.string.app_name);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!isValidRequest(intent, flags)) {
			stopSelf();
			return Service.START_NOT_STICKY;
		}

		String[] contents = intent.getStringArrayExtra("NOTIFICATION_CONTENTS");
		long[] times = intent.getLongArrayExtra("NOTIFICATION_TIMES");

		// A new start replaces the pushes of an earlier one still pending.
		if (timer != null) {
			timer.cancel();
		}
		latestFireTime = 0;
		for (int i = 0; i < contents.length; i++) {
			// Keeps the largest fire time so the task holding it can stop the service. It is known
			// before any task is scheduled, because a time already past fires at once.
			if (latestFireTime < times[i]) {
				latestFireTime = times[i];
			}
		}
		timer = new Timer("LocalNotificationService Timer", true);
		for (int i = 0; i < contents.length; i++) {
			long time = times[i];
			// Times are epoch milliseconds.
			Date when = new Date(time);
			timer.schedule(createTask(toNotificationId(i), contents[i], time), when);
		}

		// If the process dies, the system restarts the service with this same intent and
		// START_FLAG_REDELIVERY.
		return Service.START_REDELIVER_INTENT;
	}

}
