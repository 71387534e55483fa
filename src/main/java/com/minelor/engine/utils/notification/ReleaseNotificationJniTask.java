/*
 * Wraps releaseJNI so that release can post it to a GL thread.
 */
package com.minelor.engine.utils.notification;

final class ReleaseNotificationJniTask implements Runnable {
	public void run() {
		NotificationUtils.releaseJNI();
	}
}
