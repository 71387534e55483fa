/*
 * Checks GoogleGameClient, the game's link to the Play Games services, through the harness's
 * activity. Each test starts from emptied records of unlocks and scores, which are kept on the
 * Games class. A test signs in by adding a Google account to Robolectric's AccountManager and
 * calling idle(). It then reads what reached the engine's connection callback, which activity was
 * started for a result, and what the Games records hold. Connection state is asserted only after
 * idle() has run behind a sign-in or an activity result.
 */
package com.minelor.reignofwar.uc;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.games.Games;
import com.minelor.GameHarness;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoogleGameClientTest extends GameHarness {
	private GoogleGameClient client;

	/**
	 * Games' unlocked list and scores map are static, so they outlive a test; clearing them keeps
	 * one test's unlocks out of another's asserts.
	 */
	@Before
	public void clearTheService() {
		client = game.googleGameClient;
		Games.Achievements.unlocked.clear();
		Games.Leaderboards.scores.clear();
	}

	private void signIn() {
		// The account type must be "com.google" for the client to find it; with no account the
		// connection fails, as shown in withoutAnAccountTheConnectionFailsWithoutAResolution.
		shadowOf(AccountManager.get(game)).addAccount(new Account("player@gmail.com", "com.google"));
		client.signInGoogleGame();
		idle();
	}

	@Test
	public void signingInReportsTheConnectionAndGivesThePlayersName() {
		signIn();
		assertArrayEquals(new Object[] {true}, engine("SoCailUtils.onGoogleGameConnected").get(0).args);
		assertTrue(client.IsGPConnected());
		assertEquals("player", client.getGPName());
	}

	@Test
	public void achievementsAndTheLeaderboardStartForResult() {
		signIn();
		client.displayAchievements();
		// Each call takes the next activity started for a result, so the second call below gets
		// the leaderboard's intent, not the achievements' intent again.
		ShadowActivity.IntentForResult achievements = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(GoogleGameClient.REQUEST_ACHIEVEMENTS, achievements.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", achievements.intent.getAction());

		client.displayLeaderboard();
		ShadowActivity.IntentForResult leaderboard = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(GoogleGameClient.REQUEST_LEADERBOARD, leaderboard.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", leaderboard.intent.getStringExtra("leaderboardId"));
	}

	@Test
	public void unlocksAndScoresReachTheServiceUntilSignOut() {
		signIn();
		client.unlockAchievements("first_castle");
		client.updateLeaderboardsData("power", 1200L);
		assertEquals(Arrays.asList("first_castle"), Games.Achievements.unlocked);
		assertEquals(Long.valueOf(1200L), Games.Leaderboards.scores.get("power"));

		client.signOutGoogleGame();
		assertFalse(client.IsGPConnected());
	}

	@Test
	public void notConnectedTheyDoNothing() {
		client.displayAchievements();
		client.displayLeaderboard();
		client.unlockAchievements("first_castle");
		client.updateLeaderboardsData("power", 1200L);
		assertNull(shadowOf(game).getNextStartedActivityForResult());
		assertEquals(Collections.emptyList(), Games.Achievements.unlocked);
		assertTrue(Games.Leaderboards.scores.isEmpty());
		assertEquals("", client.getGPName());
	}

	@Test
	public void withoutAnAccountTheConnectionFailsWithoutAResolution() {
		client.signInGoogleGame();
		idle();
		assertFalse(client.IsGPConnected());
		assertTrue(engine("SoCailUtils.onGoogleGameConnected").isEmpty());
		// A failed connection is not reported to the engine, even as false, and no intent sender
		// is started to resolve it.
		assertNull(shadowOf(game).getLastIntentSenderRequest());
	}

	@Test
	public void aResolvedSignInConnectsAgain() {
		shadowOf(AccountManager.get(game)).addAccount(new Account("player@gmail.com", "com.google"));
		// A result with RC_SIGN_IN retries the connection only on RESULT_OK; a cancel leaves the
		// client disconnected even though an account is present.
		shadowOf(game).callOnActivityResult(GoogleGameClient.RC_SIGN_IN, Activity.RESULT_CANCELED, null);
		idle();
		assertFalse(client.IsGPConnected());

		shadowOf(game).callOnActivityResult(GoogleGameClient.RC_SIGN_IN, Activity.RESULT_OK, null);
		idle();
		assertTrue(client.IsGPConnected());
	}
}
