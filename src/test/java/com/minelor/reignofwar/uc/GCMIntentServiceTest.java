/*
 * Tests the push pipeline through GCMIntentService. GCMRegistrar asks for a registration id, and
 * both the answer and each push arrive as started intents, which deliver runs as Android would. A
 * new id reaches the game one frame later as a UnityPlayer message made of TOKEN plus the id. A
 * push shows a notification, or GCMMessageActivity when it needs an alert, but only when the game
 * is not in front. UnityPlayer.messages and isAlertMute are static, so they are reset around each
 * test.
 */
package com.minelor.reignofwar.uc;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gcm.PushServer;
import com.minelor.GameHarness;
import com.minelor.engine.google.gcm.GCMMessageActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GCMIntentServiceTest extends GameHarness {
	/**
	 * The prefix of the message the game receives; the prefix alone means the token was cleared.
	 */
	private static final String TOKEN = "CALLLUA+++++PUSH_TOKEN=====";

	@Before
	public void clearUnity() {
		UnityPlayer.messages.clear();
	}

	@After
	public void unmute() {
		GCMIntentService.isAlertMute = false;
	}

	/** Runs GCM's next answer or push through the app's GCMIntentService, as Android would. */
	private void deliverNext() {
		Intent intent = shadowOf(game).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), intent.getComponent().getClassName());
		deliver(intent);
	}

	private static void deliver(Intent intent) {
		// Creates the service and starts it with start id 1, then idles every looper so that work
		// it posts to any thread has run before the checks.
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
	}

	private String register() {
		deliverNext();
		return GCMRegistrar.getRegistrationId(game);
	}

	/**
	 * As a current Android answers: the game's own task alone is listed, whether it is in front or
	 * not; its process tells which. A push is then handled on the next clock tick.
	 */
	private void gameInFront(boolean inFront, boolean taskListed) {
		ActivityManager manager = (ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(game, CustomGameActivity.class);
		// An empty task list covers Android versions that list no tasks; in both cases the process
		// importance decides whether the game is in front.
		shadowOf(manager).setTasks(taskListed ? Collections.singletonList(task) : Collections.emptyList());
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
				game.getPackageName(), 1, new String[] {game.getPackageName()});
		process.importance = inFront ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				: ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(manager).setProcesses(Collections.singletonList(process));
		ShadowSystemClock.advanceBy(Duration.ofMillis(1));
	}

	private static String base64(String text) {
		// Push values are sent as Base64 text; DEFAULT may add line breaks.
		return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
	}

	private void push(String... keysAndValues) {
		Map<String, String> data = new HashMap<String, String>();
		// Arguments alternate key, value, so they must come in pairs.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			data.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		// The server must accept the send before a push intent exists to deliver.
		assertTrue(PushServer.send(GCMRegistrar.getRegistrationId(game), data));
		deliverNext();
	}

	private int notifications() {
		return shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	@Test
	public void theFirstStartRegistersAndTheGameGetsTheTokenAfterAFrame() {
		String id = register();
		assertTrue(id.startsWith("APA91"));
		// The token is not passed on at once; it goes to the game after one frame.
		assertTrue(UnityPlayer.messages.isEmpty());
		frame();
		assertEquals(Arrays.asList(TOKEN + id), UnityPlayer.messages);
	}

	@Test
	public void aStartWithAnIdNotYetOnTheServerSendsItAndKeepsTheRegistration() {
		String id = register();
		// Runs AsyncTasks inline, so work the recreated activity starts finishes during setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller.pause().stop().destroy();
		// The id is registered but not yet on the server: the new activity sends the token during
		// setup and again after a frame, starts no new registration and keeps the id.
		controller = Robolectric.buildActivity(CustomGameActivity.class).setup();
		game = controller.get();
		idle();
		assertEquals(Arrays.asList(TOKEN + id), UnityPlayer.messages);

		frame();
		assertEquals(Arrays.asList(TOKEN + id, TOKEN + id), UnityPlayer.messages);
		assertNull(shadowOf(game).getNextStartedService());
		assertEquals(id, GCMRegistrar.getRegistrationId(game));
	}

	@Test
	public void aPushWhileTheGameIsNotInFrontPostsANotification() {
		register();
		gameInFront(false, true);
		push("message", base64("Your castle is under attack"));
		assertEquals(1, notifications());
		assertEquals("Your castle is under attack", shadowOf((NotificationManager) game
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).tickerText.toString());

		// An empty task list with a cached process still counts as not in front, so a second
		// notification is posted.
		gameInFront(false, false);
		push("message", base64("Troops are back"));
		assertEquals(2, notifications());
	}

	@Test
	public void aPushThatNeedsAnAlertOpensTheMessageWhoseOkOpensTheUrl() {
		register();
		gameInFront(false, true);
		// The url is Base64 like the message, while need_alert is plain "true".
		push("message", base64("Sale today"), "url", base64("http://example.com/sale"), "need_alert", "true");
		// The alert activity is started in place of a notification.
		assertEquals(0, notifications());
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(GCMMessageActivity.class.getName(), started.getComponent().getClassName());

		ActivityController<GCMMessageActivity> message = Robolectric.buildActivity(GCMMessageActivity.class, started)
				.setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sale today", shadowOf(dialog).getMessage().toString());
		// OK opens the url in a view intent and finishes the message activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("http://example.com/sale", shadowOf(message.get()).getNextStartedActivity().getDataString());
		assertTrue(message.get().isFinishing());
	}

	@Test
	public void whileTheGameIsInFrontAPushDoesNothing() {
		register();
		// A foreground process gets neither a notification nor an alert.
		gameInFront(true, true);
		push("message", base64("Your castle is under attack"), "need_alert", "true");
		assertEquals(0, notifications());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void aPushWithoutAMessageIsDropped() {
		register();
		gameInFront(false, true);
		// A push with no "message" key posts nothing and opens nothing.
		push("url", base64("http://example.com"));
		assertEquals(0, notifications());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	private void answerError(String error) {
		// Builds a registration answer that carries an error extra and aims it at the service
		// directly.
		deliver(new Intent(PushServer.REGISTRATION).putExtra(PushServer.EXTRA_ERROR, error)
				.setComponent(new ComponentName(game, GCMIntentService.class)));
		idle();
	}

	private static String latestDialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void registrationErrorsShowTheirDialogsUnlessMuted() {
		// While muted, neither error shows a dialog.
		GCMIntentService.isAlertMute = true;
		answerError("ACCOUNT_MISSING");
		answerError("AUTHENTICATION_FAILED");
		assertNull(latestDialogMessage());

		GCMIntentService.isAlertMute = false;
		answerError("ACCOUNT_MISSING");
		// Each error has its own string resource as the dialog text.
		assertEquals(game.getString(R.string.push_account_missing), latestDialogMessage());
		answerError("AUTHENTICATION_FAILED");
		assertEquals(game.getString(R.string.push_authentication_failed), latestDialogMessage());
	}

	@Test
	public void unregisteringClearsTheTokenOnlyWhenItWasOnTheServer() {
		String id = register();
		frame();
		UnityPlayer.messages.clear();
		// The id was never marked as on the server, so unregistering clears it and the server
		// rejects sends to it, but no token message goes to the game.
		GCMRegistrar.unregister(game);
		deliverNext();
		assertEquals("", GCMRegistrar.getRegistrationId(game));
		assertFalse(PushServer.send(id, new HashMap<String, String>()));
		frame();
		assertTrue(UnityPlayer.messages.isEmpty());

		// Once marked as on the server, unregistering sends TOKEN alone, the cleared token.
		GCMRegistrar.setRegisteredOnServer(game, true);
		GCMRegistrar.unregister(game);
		deliverNext();
		frame();
		assertEquals(Arrays.asList(TOKEN), UnityPlayer.messages);
	}
}
