/*
 * Wraps a GoogleApiClient for Play Games sign-in, achievements, leaderboards and the player's
 * display name. The factory creates an instance only when Play services is available; otherwise it
 * may leave a recoverable-error dialog in the static errorDialog for showErrorDialog to show.
 * signInGoogleGame starts the connection, whose outcome arrives in onConnected or
 * onConnectionFailed. Every Games call first checks that the client is connected. A
 * SecurityException from one of them disconnects the client and tells SoCailUtils the connection
 * is gone, while other exceptions are only logged.
 */
package com.minelor.reignofwar.uc;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.minelor.engine.utils.socail.SoCailUtils;

public class GoogleGameClient implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "GoogleGame";

	/**
	 * Shared by all instances and set only by InitGoogleGameClient; it keeps the last
	 * recoverable-error dialog until replaced.
	 */
	public static Dialog errorDialog;
	public static final int GPS_ERRORDIALOG_REQUEST = 1;
	/**
	 * Request code passed to startResolutionForResult, so the activity can recognise the sign-in
	 * resolution result.
	 */
	public static int RC_SIGN_IN = 9001;
	public static final int REQUEST_ACHIEVEMENTS = 9003;
	public static final int REQUEST_LEADERBOARD = 9004;
	private Activity mactivity = null;
	private GoogleApiClient mGoogleGameClient;
	/**
	 * Guards onConnectionFailed; a failure with a resolution sets it and clears it again, while
	 * one without a resolution leaves it set.
	 */
	private boolean mResolvingConnectionFailure = false;

	public GoogleGameClient(Activity activity) {
		this.mactivity = activity;

		this.mGoogleGameClient = new GoogleApiClient.Builder(this.mactivity)
				.addConnectionCallbacks(this).addOnConnectionFailedListener(this)
				.addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
	}

	/**
	 * Returns null unless Play services reports ConnectionResult.SUCCESS, so callers must
	 * check for null. On a user-recoverable error, a dialog is stored for showErrorDialog to show
	 * later.
	 */
	public static GoogleGameClient InitGoogleGameClient(Activity activity) {
		GoogleGameClient client = null;
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		if (status == ConnectionResult.SUCCESS) {
			Log.e(TAG, "phy ConnectionResult.SUCCESS: ");
			client = new GoogleGameClient(activity);
		} else {
			// For errors the user cannot fix, neither a client nor a dialog is produced, and
			// showErrorDialog then does nothing.
			if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
				errorDialog = GooglePlayServicesUtil.getErrorDialog(status,
						activity, GPS_ERRORDIALOG_REQUEST);
				Log.e(TAG, "phy getErrorDialog: ");
			} else {
				Log.e(TAG, "phy InitGooglePlusClient null: ");
			}
		}
		return client;
	}



	public static void showErrorDialog() {
		if (errorDialog != null) {
			errorDialog.show();
		}
	}

	public boolean IsGPConnected() {
		Log.e(TAG, "phy IsGPConnected: ");

		if (this.mGoogleGameClient != null) {
			return this.mGoogleGameClient.isConnected();
		} else {
			return false;
		}
	}

	public void disconnectGPGame() {
		Log.e(TAG, "phy disconnectGPGame: ");
		if (this.mGoogleGameClient != null) {
			this.mGoogleGameClient.disconnect();
		}
	}

	public void displayAchievements() {
		if ((this.mGoogleGameClient != null) && (this.mGoogleGameClient.isConnected())) {
			try {
				// The result comes back under REQUEST_ACHIEVEMENTS; a SecurityException means the
				// session can no longer be used, so the client is disconnected and the engine is
				// told it is not connected.
				this.mactivity.startActivityForResult(Games.Achievements.getAchievementsIntent(this.mGoogleGameClient), REQUEST_ACHIEVEMENTS);
			} catch (SecurityException e) {
				Log.e(TAG, "phy displayAchievements exception:");
				this.mGoogleGameClient.disconnect();
				SoCailUtils.onGoogleGameConnected(false);
			} catch (Exception e) {
				Log.e(TAG, "phy displayAchievements exception ingnore:");
			}
		}
	}

	public void displayLeaderboard() {
		if ((this.mGoogleGameClient != null) && (this.mGoogleGameClient.isConnected())) {
			try {
				this.mactivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(this.mGoogleGameClient, "YOUR_LEADERBOARD_ID"), REQUEST_LEADERBOARD);
			} catch (SecurityException e) {
				Log.i(TAG, "phy displayLeaderboard exception:");
				this.mGoogleGameClient.disconnect();
				SoCailUtils.onGoogleGameConnected(false);
			} catch (Exception e) {
				Log.e(TAG, "phy displayLeaderboard exception ingnore:");
			}
		}
	}

	public String getGPName() {
		// Starts empty so callers get "" when not connected or when the lookup throws.
		String gpname = "";

		if ((this.mGoogleGameClient != null) && (this.mGoogleGameClient.isConnected())) {
			try {
				Player player  = Games.Players.getCurrentPlayer(this.mGoogleGameClient);
				gpname = player.getDisplayName();
				Log.d("FBDebug", "phy getGPName onConnected " + gpname);
			} catch (SecurityException e) {
				Log.e(TAG, "phy getGPName exception:");
				this.mGoogleGameClient.disconnect();
				SoCailUtils.onGoogleGameConnected(false);
			} catch (Exception e) {
				Log.e(TAG, "phy getGPName exception ingnore:");
			}
		}
		return gpname;
	}

	public void onConnected(Bundle connectionHint) {
		Log.d("FBDebug", "phy GP onConnected ");
		// Only reports success to the engine; player data is read on demand by getGPName.
		SoCailUtils.onGoogleGameConnected(true);
	}

	public void onConnectionFailed(ConnectionResult result) {
		Log.d(TAG, "phy GoogleGameClient onConnectionFailed: " + result.getErrorCode());
		// On a failure with a resolution, the flag is set and cleared, the resolution screen
		// starts under RC_SIGN_IN, and if its intent cannot be sent a plain reconnect is tried. On
		// a failure without a resolution the flag stays true, so this object skips every later
		// failure.
		if (!this.mResolvingConnectionFailure) {
			this.mResolvingConnectionFailure = true;
			if (result.hasResolution()) {
				this.mResolvingConnectionFailure = false;
				try {
					result.startResolutionForResult(this.mactivity, RC_SIGN_IN);
				} catch (IntentSender.SendIntentException e) {
					this.mGoogleGameClient.connect();
				}
			} else {
				this.mResolvingConnectionFailure = true;
			}
		}
	}

	public void onConnectionSuspended(int cause) {
	}

	public void signInGoogleGame() {
		// mGoogleGameClient is always built in the constructor, so no null check is made here; the
		// outcome arrives in onConnected or onConnectionFailed.
		this.mGoogleGameClient.connect();
	}

	public void signOutGoogleGame() {
		Games.signOut(this.mGoogleGameClient);
		this.mGoogleGameClient.disconnect();
	}

	public void unlockAchievements(String achievementId) {
		Log.e(TAG, "phy unlockAchievements: " + achievementId);
		if ((this.mGoogleGameClient != null) && (this.mGoogleGameClient.isConnected())) {
			try {
				// Unlock is requested without waiting for a result, so an unlock rejected by the
				// service is not reported here.
				Games.Achievements.unlock(this.mGoogleGameClient, achievementId);
			} catch (SecurityException e) {
				Log.e(TAG, "phy unlockAchievements exception:");
				this.mGoogleGameClient.disconnect();
				SoCailUtils.onGoogleGameConnected(false);
			} catch (Exception e) {
				Log.e(TAG, "phy unlockAchievements exception ingnore:");
			}
		}
	}

	public void updateLeaderboardsData(String leaderboardId, long score) {
		Log.e(TAG, "phy updateLeaderboardsData: " + leaderboardId + "|| power: " + score);
		if ((this.mGoogleGameClient != null) && (this.mGoogleGameClient.isConnected())) {
			try {
				// The score is submitted to the given leaderboard ID without waiting for a result.
				Games.Leaderboards.submitScore(this.mGoogleGameClient,leaderboardId,score);
			} catch (SecurityException e) {
				Log.e(TAG, "phy updateLeaderboardsData exception:");
				this.mGoogleGameClient.disconnect();
				SoCailUtils.onGoogleGameConnected(false);
			} catch (Exception e) {
				Log.e(TAG, "phy updateLeaderboardsData exception ingnore:");
			}
		}
	}
}
