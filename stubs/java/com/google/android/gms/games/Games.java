/*
 * Stand-in for Google Play services' games API, part of the sign-in stand-in (see GoogleApiClient):
 * the player is the signed-in account, the intents carry what they show, and unlocked achievements
 * and submitted scores are kept for tests to read.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Games {
	public static final Object API = "Games.API";
	public static final Object SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	public static void signOut(GoogleApiClient client) {
		client.disconnect();
	}

	public static final class Achievements {
		public static final List<String> unlocked = new ArrayList<String>();

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
					.putExtra("account", client.getAccount().name);
		}

		public static void unlock(GoogleApiClient client, String achievementId) {
			unlocked.add(achievementId);
		}
	}

	public static final class Leaderboards {
		public static final Map<String, Long> scores = new HashMap<String, Long>();

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
					.putExtra("account", client.getAccount().name).putExtra("leaderboardId", leaderboardId);
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			scores.put(leaderboardId, score);
		}
	}

	public static final class Players {
		public static Player getCurrentPlayer(GoogleApiClient client) {
			return new Player(client.getAccount().name);
		}
	}
}
