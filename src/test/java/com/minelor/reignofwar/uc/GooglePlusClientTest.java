/*
 * Checks GooglePlusClient's sign-in, which fetches an OAuth token for the plus.me scope off the UI
 * thread and reports the outcome through the engine's onFBLoginSucess callback. Setup adds one
 * Google account and sends AsyncTask work into the background list, so a fetch runs only when a
 * test calls runBackground. A sign-in then takes three steps: idle() for the main looper,
 * runBackground() for the fetch, and frame() before the report reaches the engine. Tokens are
 * planted with setAuthToken. Without a token, the client asks for consent with
 * REQUEST_AUTHORIZATION.
 */
package com.minelor.reignofwar.uc;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.minelor.GameHarness;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GooglePlusClientTest extends GameHarness {
	/**
	 * Tokens are stored under this type, so a planted token reaches the client only if the client
	 * asks with this same scope string.
	 */
	private static final String SCOPE = "oauth2:https://www.googleapis.com/auth/plus.me";
	private final Account account = new Account("player@gmail.com", "com.google");
	private final List<Runnable> background = new ArrayList<Runnable>();
	private GooglePlusClient client;

	@Before
	public void addTheAccount() {
		shadowOf(AccountManager.get(game)).addAccount(account);
		// Queues each AsyncTask's work in background instead of running it, so tests choose when
		// the fetch happens.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		client = game.googlePlusClient;
	}

	/** Runs the fetches waiting off the UI thread, then lets the UI thread take their results. */
	private void runBackground() {
		while (!background.isEmpty()) {
			// Takes tasks from the front, so they run in the order they were queued, and keeps
			// looping until the list is empty, which also runs any task queued by one that ran.
			background.remove(0).run();
		}
		idle();
	}

	private void giveToken() {
		AccountManager.get(game).setAuthToken(account, SCOPE, "token-1");
	}

	@Test
	public void signInHandsTheAccountTokenIdAndNameToTheEngineAfterAFrame() {
		giveToken();
		client.signInWithGPlus();
		idle();
		runBackground();
		// The fetch has finished, but the report waits for an engine frame.
		assertTrue(engine("SoCailUtils.onFBLoginSucess").isEmpty());

		frame();
		// The arguments are success, "googleplus:" plus the email as the user id, the token, the
		// name and the email.
		assertArrayEquals(new Object[] {true, "googleplus:player@gmail.com", "token-1", "player", "player@gmail.com"},
				engine("SoCailUtils.onFBLoginSucess").get(0).args);
	}

	@Test
	public void withoutConsentTheUserIsAskedAndAConsentSignsInAgain() {
		client.signInWithGPlus();
		idle();
		runBackground();
		ShadowActivity.IntentForResult consent = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(GooglePlusClient.REQUEST_AUTHORIZATION, consent.requestCode);
		// While consent is pending, a frame brings no report.
		frame();
		assertTrue(engine("SoCailUtils.onFBLoginSucess").isEmpty());

		giveToken();
		// Granting consent starts a second fetch, which now finds the token planted just above.
		shadowOf(game).receiveResult(consent.intent, Activity.RESULT_OK, null);
		idle();
		runBackground();
		frame();
		assertEquals("token-1", engine("SoCailUtils.onFBLoginSucess").get(0).args[2]);
	}

	@Test
	public void aFailedFetchReportsFailure() {
		giveToken();
		client.signInWithGPlus();
		idle();
		// Disconnecting after the fetch is queued but before it runs makes the fetch fail. The
		// failure is reported as false, "200" and three empty strings.
		client.mGooglePlusClient.disconnect();
		runBackground();
		frame();
		assertArrayEquals(new Object[] {false, "200", "", "", ""}, engine("SoCailUtils.onFBLoginSucess").get(0).args);
	}

	@Test
	public void anAutomaticSignInFetchesNothingUntilASignOut() {
		giveToken();
		// An automatic sign-in connects but queues no token fetch.
		client.AutoSignInWithGPlus();
		idle();
		assertTrue(client.mGooglePlusClient.isConnected());
		assertTrue(background.isEmpty());

		client.signOutWithGPlus();
		assertFalse(client.mGooglePlusClient.isConnected());
		client.signInWithGPlus();
		idle();
		runBackground();
		frame();
		// After the sign-out, the explicit sign-in fetches and reports exactly once.
		assertEquals(1, engine("SoCailUtils.onFBLoginSucess").size());
	}

	@Test
	public void aSignInAfterAnAutomaticOneThatFailedFetchesTheToken() {
		// With no account, the automatic sign-in cannot connect; a later explicit sign-in still
		// fetches the token once an account exists.
		shadowOf(AccountManager.get(game)).removeAllAccounts();
		client.AutoSignInWithGPlus();
		idle();
		assertFalse(client.mGooglePlusClient.isConnected());

		shadowOf(AccountManager.get(game)).addAccount(account);
		giveToken();
		client.signInWithGPlus();
		idle();
		runBackground();
		frame();
		assertEquals("token-1", engine("SoCailUtils.onFBLoginSucess").get(0).args[2]);
	}

	@Test
	public void getAccessTokenAsksTheAccountManager() {
		AccountManager.get(game).setAuthToken(account, SCOPE, "fresh");
		String[] tokens = new String[2];
		// The lambda can only write to an effectively final holder, so the results go out through
		// the array.
		onEngine(() -> {
			tokens[0] = client.getAccessToken("stale", "player@gmail.com");
			// The passed token "stale" is not what comes back: the known account gets the stored
			// "fresh" token, and an unknown account gets "" rather than null.
			tokens[1] = client.getAccessToken("stale", "nobody@gmail.com");
		});
		assertEquals("fresh", tokens[0]);
		assertEquals("", tokens[1]);
	}
}
