/*
 * Tests the game's notifications through the GameHarness fields game and controller. Pushes queued
 * with NotificationUtils.addLocalPush go to LocalNotificationService as two parallel extras when
 * the game pauses. The service posts each one at its time and then stops itself. Resuming the game
 * cancels every notification and stops the service. Two switches, "BUILD" and "COMBAT", kept in
 * the "rowuc_config" preferences, decide whether the service runs at all. Results are read from
 * Robolectric's shadow notification manager and its queue of started and stopped services.
 */
package com.minelor.engine.utils.notification;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Button;

import com.minelor.GameHarness;
import com.minelor.reignofwar.uc.CustomGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class NotificationUtilsTest extends GameHarness {

	/**
	 * Notifications are read back through this shadow, either by id or as the full posted list.
	 */
	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** The next start of the notification service; the game's other services are passed over. */
	private Intent nextServiceStart() {
		Intent started;
		// Each call consumes one entry from the started-service queue, so skipped starts are gone
		// for later calls; null ends the loop and means no matching start is left.
		do {
			started = shadowOf(game).getNextStartedService();
		} while (started != null && !started.getComponent().getClassName().equals(LocalNotificationService.class.getName()));
		return started;
	}

	/**
	 * Pairs the content and time arrays by index; the length check asserts they line up, and a
	 * repeated content keeps the last time seen.
	 */
	private static Map<String, Long> pairs(Intent service) {
		String[] contents = service.getStringArrayExtra("NOTIFICATION_CONTENTS");
		long[] times = service.getLongArrayExtra("NOTIFICATION_TIMES");
		assertEquals(contents.length, times.length);
		Map<String, Long> pairs = new HashMap<String, Long>();
		for (int i = 0; i < contents.length; i++) {
			pairs.put(contents[i], times[i]);
		}
		return pairs;
	}

	/**
	 * This is the intent that a tap on the notification would launch, as saved by the shadow of
	 * its pending intent.
	 */
	private static Intent opened(Notification notification) {
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void queuedPushesStartTheServiceWhenTheGamePauses() {
		// Only "BUILD" is turned off, so "COMBAT" stays on and the service still starts.
		NotificationUtils.setLocalPushSwitch("BUILD", false);
		NotificationUtils.addLocalPush("walls built", 1000L);
		NotificationUtils.addLocalPush("troops ready", 2000L);
		// Repeats an earlier text with a later time; the expected map holds 3000 for it and two
		// entries in all.
		NotificationUtils.addLocalPush("walls built", 3000L);
		controller.pause();

		Intent service = nextServiceStart();
		Map<String, Long> expected = new HashMap<String, Long>();
		expected.put("walls built", 3000L);
		expected.put("troops ready", 2000L);
		assertEquals(expected, pairs(service));
	}

	@Test
	public void noServiceStartsWithBothSwitchesOffOrNothingQueued() {
		// Nothing is queued, so pausing starts no notification service.
		controller.pause();
		assertNull(nextServiceStart());
		controller.resume();

		NotificationUtils.addLocalPush("walls built", 1000L);
		// The queue is not empty, but with both switches off the pause must not start the service.
		NotificationUtils.setLocalPushSwitch("BUILD", false);
		NotificationUtils.setLocalPushSwitch("COMBAT", false);
		controller.pause();
		assertNull(nextServiceStart());
	}

	@Test
	public void theServicePostsEachPushAtItsTimeAndStopsAfterTheLatest() throws InterruptedException {
		// Times are based on the wall clock: the first push is already due, and the second is 300
		// ms ahead, which the service waits out in real time.
		long now = System.currentTimeMillis();
		Intent intent = new Intent(game, LocalNotificationService.class)
				.putExtra("NOTIFICATION_CONTENTS", new String[] {"first", "second"})
				.putExtra("NOTIFICATION_TIMES", new long[] {now - 1000, now + 300});
		ServiceController<LocalNotificationService> service = Robolectric.buildService(LocalNotificationService.class, intent)
				.create();
		// START_REDELIVER_INTENT means Android would deliver the same intent again if the process
		// were killed.
		assertEquals(Service.START_REDELIVER_INTENT, service.get().onStartCommand(intent, 0, 1));

		// Polls every 20 ms for up to 5 s, because the service's wait runs on real time and not on
		// Robolectric's clock.
		long deadline = System.currentTimeMillis() + 5000;
		while (!shadowOf(service.get()).isStoppedBySelf()) {
			if (System.currentTimeMillis() > deadline) {
				fail("the service did not stop itself");
			}
			Thread.sleep(20);
		}
		// The service may stop itself only after the latest push time has passed.
		assertTrue(System.currentTimeMillis() >= now + 300);
		// Ids start at 200 and follow the array order: "first" gets 200 and "second" gets 201.
		Notification first = notifications().getNotification(200);
		Notification second = notifications().getNotification(201);
		assertEquals("first", first.tickerText.toString());
		assertEquals("second", second.tickerText.toString());
		// The notification's when is the scheduled time, not the moment it was posted.
		assertEquals(now + 300, second.when);
		assertEquals(CustomGameActivity.class.getName(), opened(second).getComponent().getClassName());
	}

	@Test
	public void aSecondStartReplacesThePushesOfTheFirst() throws InterruptedException {
		long now = System.currentTimeMillis();
		ServiceController<LocalNotificationService> service = Robolectric.buildService(LocalNotificationService.class).create();
		service.get().onStartCommand(new Intent(game, LocalNotificationService.class)
				.putExtra("NOTIFICATION_CONTENTS", new String[] {"old"})
				.putExtra("NOTIFICATION_TIMES", new long[] {now + 400}), 0, 1);
		// A second start, with start id 2 and one earlier push, replaces the push list of the
		// first start.
		service.get().onStartCommand(new Intent(game, LocalNotificationService.class)
				.putExtra("NOTIFICATION_CONTENTS", new String[] {"new"})
				.putExtra("NOTIFICATION_TIMES", new long[] {now + 100}), 0, 2);

		// 800 ms passes both the 100 and the 400 ms times, so a self-stopped service with "new" at
		// id 200 shows that the second list was the one run.
		Thread.sleep(800);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		assertEquals("new", notifications().getNotification(200).tickerText.toString());
		service.destroy();
	}

	@Test
	public void aRedeliveredStartIsDroppedWhenBothSwitchesAreOff() {
		Intent intent = new Intent(game, LocalNotificationService.class)
				.putExtra("NOTIFICATION_CONTENTS", new String[] {"late"})
				.putExtra("NOTIFICATION_TIMES", new long[] {System.currentTimeMillis() + 60000});
		LocalNotificationService service = Robolectric.buildService(LocalNotificationService.class, intent).create().get();

		NotificationUtils.setLocalPushSwitch("BUILD", false);
		// With "COMBAT" still on, a redelivered start is kept; once both switches are off it
		// returns START_NOT_STICKY and stops itself, so it is not delivered again.
		assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(intent, Service.START_FLAG_REDELIVERY, 1));
		NotificationUtils.setLocalPushSwitch("COMBAT", false);
		assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, Service.START_FLAG_REDELIVERY, 2));
		assertTrue(shadowOf(service).isStoppedBySelf());
		service.onDestroy();
	}

	@Test
	public void resumingTheGameCancelsThemAndStopsTheService() {
		NotificationUtils.showNotification(game, "news", null);
		controller.pause();
		controller.resume();
		// Resuming cancels every notification, including one posted at once by showNotification,
		// and sends a stop to the service.
		assertEquals(0, notifications().size());
		assertEquals(LocalNotificationService.class.getName(),
				shadowOf(game).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void showNotificationOpensTheGameOrTheUrl() {
		NotificationUtils.showNotification(game, "<b>news</b>", null);
		// Advances the clock by 1 ms between the two posts, so they are not posted at the same
		// instant.
		SystemClock.sleep(1);
		NotificationUtils.showNotification(game, "sale", "http://example.com/sale");
		List<Notification> posted = notifications().getAllNotifications();
		assertEquals(2, posted.size());
		Intent game = opened(posted.get(0));
		Intent url = opened(posted.get(1));
		// The list order is not relied on: the url notification opens an intent without a
		// component, so the two are swapped when needed.
		if (game.getComponent() == null) {
			Intent swap = game;
			game = url;
			url = swap;
		}
		assertEquals(CustomGameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(Intent.ACTION_VIEW, url.getAction());
		assertEquals("http://example.com/sale", url.getDataString());
	}

	@Test
	public void theDialogHasOkAloneOrOkOpeningTheUrlBesideCancel() {
		// A blank url " " gives a dialog with OK alone; isShown treats a missing negative button
		// the same as a hidden one.
		AlertDialog plain = NotificationUtils.createDialog(game, "hello", " ");
		plain.show();
		assertEquals("OK", plain.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertFalse(isShown(plain.getButton(DialogInterface.BUTTON_NEGATIVE)));

		AlertDialog link = NotificationUtils.createDialog(game, "sale", "http://example.com/sale");
		link.show();
		assertEquals("Cancel", link.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// On the link dialog, OK starts a view intent for the url; idle lets the click's posted
		// work run first.
		link.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent opened = shadowOf(game).getNextStartedActivity();
		assertEquals("http://example.com/sale", opened.getDataString());
	}

	private static boolean isShown(Button button) {
		return button != null && button.getVisibility() == android.view.View.VISIBLE;
	}

	@Test
	public void setLocalPushSwitchIgnoresOtherTypes() {
		// An unknown type writes nothing. Both known switches read true even with false as the
		// default, so they exist and are on.
		NotificationUtils.setLocalPushSwitch("TRADE", false);
		assertTrue(game.getSharedPreferences("rowuc_config", 0).getBoolean("BUILD", false));
		assertTrue(game.getSharedPreferences("rowuc_config", 0).getBoolean("COMBAT", false));
		assertFalse(game.getSharedPreferences("rowuc_config", 0).contains("TRADE"));
	}
}
