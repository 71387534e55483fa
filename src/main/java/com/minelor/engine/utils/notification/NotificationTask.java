/*
 * Represents one scheduled push. Its run method shows the notification under its id, stamped with
 * its fire time. It stops the service when that time is not below the latest one; if several share
 * the latest time, whichever runs first stops it.
 */
package com.minelor.engine.utils.notification;

import java.util.TimerTask;

@SuppressWarnings("synthetic-access")
final class NotificationTask extends TimerTask {
	final LocalNotificationService service;
	final int notificationId;
	final String content;
	final long fireTime;

	NotificationTask(LocalNotificationService service, int id, String content, long when) {
		this.service = service;
		notificationId = id;
		this.content = content;
		fireTime = when;
	}

	@Override
	public void run() {
		service.notificationManager.notify(notificationId, service.buildNotification(content, fireTime));
		if (fireTime >= service.latestFireTime) {
			service.stopSelf();
		}
	}
}
