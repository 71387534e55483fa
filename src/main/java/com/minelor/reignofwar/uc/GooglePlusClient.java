/*
 * Signs the user in with Google+ through a GoogleApiClient. After an interactive sign-in, a
 * background task fetches the account name, an OAuth2 token for the plus.me scope, the profile ID
 * and the display name, and hands them to SoCailUtils.onFBLoginSucess via the game's uGLThread and
 * mGLView. bAutoSignIn separates the two entry points: AutoSignInWithGPlus only connects, while
 * signInWithGPlus also triggers the fetch in onConnected. A failed connection launches Google's
 * resolution flow under RC_SIGN_IN, and a recoverable auth error launches the consent screen under
 * REQUEST_AUTHORIZATION.
 */
package com.minelor.reignofwar.uc;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.socail.SoCailUtils;

import java.util.Arrays;
import java.util.List;

public class GooglePlusClient implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "GooglePlus";

    private final List<String> SCOPES = Arrays.asList("https://www.googleapis.com/auth/plus.me");
    String scope = String.format("oauth2:%s", TextUtils.join(" ", SCOPES));
    GoogleApiClient mGooglePlusClient;
    Activity mactivity = null;
    /**
     * These four values are written by the background task in getAccessTokenAndID and read by the
     * Runnable it posts.
     */
    String account;
    String token;
    String userID;
    String userName;
    /**
     * When true, onConnected skips fetching the token and profile; signInWithGPlus and
     * signOutWithGPlus reset it to false.
     */
    private boolean bAutoSignIn = false;

    public GooglePlusClient(Activity activity) {
        this.mactivity = activity;

        this.mGooglePlusClient = new GoogleApiClient.Builder(this.mactivity)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_PROFILE).build();
    }

    //错误对话框
    public static Dialog errorDialog;
    /**
     * Request code 2 keeps this dialog's result apart from the Play Games one, which uses 1.
     */
    public final static int GPS_ERRORDIALOG_REQUEST = 2;
    public static final int RC_SIGN_IN = 9002;
    public static final int REQUEST_AUTHORIZATION = 1;

    /**
     * Same contract as the Play Games factory: a client only when Play services reports SUCCESS,
     * otherwise null, with a dialog stored in errorDialog if the error is user-recoverable.
     */
    public static GooglePlusClient InitGooglePlusClient(Activity activity) {
        GooglePlusClient client = null;
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (status == ConnectionResult.SUCCESS) {
            Log.e(TAG, "phy ConnectionResult.SUCCESS: ");
            client = new GooglePlusClient(activity);
        } else {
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

    private void getAccessTokenAndID() {
        // Fetches account, token and profile off the UI thread, then reports to the GL thread
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
                try {

                    // Runs off the UI thread because getToken blocks on network I/O; the account
                    // name comes first because the token is requested for that account.
                    GooglePlusClient.this.account = Plus.AccountApi.getAccountName(mGooglePlusClient);

                    Log.d(TAG, "phy account: " + GooglePlusClient.this.account);

                    GooglePlusClient.this.token = GoogleAuthUtil.getToken(
                            mactivity,
                            GooglePlusClient.this.account,
                            scope);

                    Log.d(TAG, "phy password received");

                    // The profile ID gets a "googleplus:" prefix, so an ID of 123 becomes
                    // "googleplus:123".
                    GooglePlusClient.this.userID =
                            "googleplus:" + Plus.PeopleApi.getCurrentPerson(mGooglePlusClient).getId();

                    Log.d(TAG, "phy user: " + GooglePlusClient.this.userID);

                    GooglePlusClient.this.userName = Plus.PeopleApi.getCurrentPerson(mGooglePlusClient).getName().toString();

                    Log.d(TAG, "phy user: " + GooglePlusClient.this.userName);

                    Runnable task = new Runnable() {
                        public void run()
                        {
                            Log.d("FBDebug","call SoCailUtils.onFBLoginSucess about GPlus");
                            SoCailUtils.onFBLoginSucess(true,
                                    GooglePlusClient.this.userID,
                                    GooglePlusClient.this.token,
                                    GooglePlusClient.this.userName,
                                    GooglePlusClient.this.account);
                        }
                    };
                    // The callback is queued on whichever of uGLThread and mGLView exist; with no
                    // game activity, the result is dropped.
                    if (GameActivity.gameActivity != null) {
                        if (GameActivity.gameActivity.uGLThread != null) {
                            GameActivity.gameActivity.uGLThread.post(task);
                        }
                        if (GameActivity.gameActivity.mGLView != null) {
                            GameActivity.gameActivity.mGLView.queueEvent(task);
                        }
                    }
                } catch (UserRecoverableAuthException e) {
                    // The user must grant access first; the consent screen's result returns under
                    // REQUEST_AUTHORIZATION, and no login result is posted on this path.
                    mactivity.startActivityForResult(e.getIntent(), REQUEST_AUTHORIZATION);
                } catch (Exception e) {
                    // Any other failure reports a failed login with code "200" and an empty token,
                    // name and account.
                    Runnable task = new Runnable() {
                        public void run()
                        {
                            Log.d("FBDebug", "call SoCailUtils.onFBLoginSucess about GPlus");
                            SoCailUtils.onFBLoginSucess(false,
                                    "200",
                                    "",
                                    "",
                                    "");
                        }
                    };
                    if (GameActivity.gameActivity != null) {
                        if (GameActivity.gameActivity.uGLThread != null) {
                            GameActivity.gameActivity.uGLThread.post(task);
                        }
                        if (GameActivity.gameActivity.mGLView != null) {
                            GameActivity.gameActivity.mGLView.queueEvent(task);
                        }
                    }

                    Log.d(TAG, "phy Exception:");
                    e.printStackTrace();
                }

                return null;
            }

        }.execute((Void)null);

    }

    public static void showErrorDialog() {
        if (errorDialog != null) {
            errorDialog.show();
        }
    }

    /**
     * Connects with bAutoSignIn set, so onConnected does not fetch a token; does nothing when
     * already connected.
     */
    public void AutoSignInWithGPlus() {
        if (!this.mGooglePlusClient.isConnected()) {
            Log.d(TAG, "phy signWithGPlus:");
            bAutoSignIn = true;
            this.mGooglePlusClient.connect();
        }
    }

    /**
     * Invalidates authorizationCode as a cached token for the "com.google" account type, then
     * requests a fresh plus.me token for accountName. getResult waits for the account manager, so
     * this blocks the calling thread; any failure is printed and yields an empty string.
     */
    public String getAccessToken(String authorizationCode, String accountName) {

        String token = "";
        try
        {
            Log.d(TAG, "phy authorizationCode received");
            Log.d(TAG, "phy authorizationCode: " + accountName);

            AccountManager am  = AccountManager.get(this.mactivity);
            am.invalidateAuthToken("com.google", authorizationCode);


            token = am.getAuthToken(
                    new Account(accountName, "com.google"),
                    "oauth2:https://www.googleapis.com/auth/plus.me",
                    null,
                    mactivity,
                    null,
                    null).getResult().getString(AccountManager.KEY_AUTHTOKEN).toString();


            Log.d(TAG, "phy authToken received");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return token;
    }

    public void onConnected(Bundle connectionHint) {
        Log.d(TAG, "phy onConnected:");
        // Only an interactive sign-in fetches credentials and reports the login.
        if (!bAutoSignIn) {
            getAccessTokenAndID();
        }
    }

    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "phy onConnected: " + result.getErrorCode());
        // Without a resolution, the failure is only logged; with one, the resolution screen
        // starts, and if its intent cannot be sent, a plain reconnect is tried.
        if (result.hasResolution()) {
            try {

                result.startResolutionForResult(this.mactivity, RC_SIGN_IN);
            } catch (IntentSender.SendIntentException e) {
                this.mGooglePlusClient.connect();
            }
        }
    }

    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "phy onConnectionSuspended: ");
    }

    public void reSignWithGPlus() {
        // Unlike signInWithGPlus, this checks isConnecting rather than isConnected and leaves
        // bAutoSignIn unchanged.
        if (!this.mGooglePlusClient.isConnecting()) {
            this.mGooglePlusClient.connect();
        }
    }

    public void signInWithGPlus() {
        if (!this.mGooglePlusClient.isConnected()) {
            Log.d(TAG, "phy signWithGPlus:");
            bAutoSignIn = false;
            this.mGooglePlusClient.connect();
        }
    }

    public void signOutWithGPlus() {
        // Clearing the default account goes through the live connection, so nothing happens unless
        // the client is connected.
        if ((this.mGooglePlusClient != null) && (this.mGooglePlusClient.isConnected())) {
            bAutoSignIn = false;
            Log.d(TAG, "phy signOutWithGPlus: ");
            Plus.AccountApi.clearDefaultAccount(this.mGooglePlusClient);

            this.mGooglePlusClient.disconnect();
        }
    }
}
