/*
 * Static bridge between native engine calls and Android for dialogs, the web view, device and
 * network facts, analytics, local notifications and the clipboard. View work is posted to the UI
 * thread with runOnUiThread. The web-view calls and showAlertView then block their caller on lock
 * until the posted task sets webviewReady and notifies. Resume, release and back-key work goes
 * instead to the GL side, uGLThread and the GL view's event queue. Methods that post work need
 * GameActivity.gameActivity to be set.
 */
package com.minelor.engine.utils.common;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tracking.analytics.core.AnalyticsTracker;
import com.flurry.android.FlurryAgent;
import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.notification.NotificationUtils;
import com.minelor.engine.utils.storage.DataUtils;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.system.LogUtils;
import com.minelor.engine.utils.webview.WebViewUtils;
import com.minelor.reignofwar.uc.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils 
{
	/**
	 * Monitor shared by the blocking web-view and alert calls and their tasks: callers wait on it,
	 * tasks notify it.
	 */
	static String lock = "";
	/**
	 * Each blocking call sets this false before posting its task; the task sets it true under
	 * lock, and the caller's loop exits only then.
	 */
	static volatile boolean webviewReady = false;
	
	/**
	 * One listener instance serves both alert buttons.
	 */
	static DialogInterface.OnClickListener alertListener = new AlertClickListener();
	/**
	 * Receives the copy requests posted by CopyStringToPastBoard.
	 */
	static Handler messageHandler = new MessageHandler();
    /**
     * FBEventTracking sends this text in 150-character pieces when it is longer than 2 characters,
     * then resets it to "".
     */
    public static String flurryBuffer = "";
    public static String gameUserId = "";
	
	/**
	 * Doesn't touch the clipboard itself: it posts the text under the key "copy" to
	 * messageHandler, which does the work; any exception is only printed.
	 */
	public static void CopyStringToPastBoard(String text) {
		try {
			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("copy",text);
			message.setData(data);
			messageHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void CrittercismTracking(String paramString) {
	}
	
	/**
	 * Returns at once; the activity finishes later on the UI thread.
	 */
	public static void ExitGame() {
		GameActivity.gameActivity.runOnUiThread(new FinishActivityTask() );
	}
	
	/**
	 * event is comma-separated, and ps[0] is the event name. split drops trailing empty strings,
	 * so "," yields zero fields and nothing is logged.
	 */
	public static void FBEventTracking(String event) {
		String[] ps = event.split(",");
		LogUtils.logDebug("FBEventTrack","111param = " + event);
		
		// Only event names other than the four checked here reach the generic Flurry path in the
		// last branch; the level and tutorial branches just check field counts.
		if ((ps.length < 1)||GameActivity.gameActivity == null) {
		
		} else if (ps[0].equals("EVENT_NAME_ACHIEVED_LEVEL")) {
		
			LogUtils.logDebug("FBEventTrack","level ps.len = " + ps.length);
			
			if (ps.length < 2) {
				return;
			}
		} else if (ps[0].equals("EVENT_NAME_COMPLETED_TUTORIAL")) {
			if (ps.length < 3) {
				return;
			}
		} else if (ps[0].equals("EVENT_NAME_PURCHASED")) {
			// A purchase needs at least five fields; ps[4] is the key into mPriceTrackMap, and a
			// missing key leaves price at 0.0.
			if (ps.length < 5) {
				return;
			} else {
				Bundle parameters = new Bundle();
				Double price = Double.valueOf(0.0);
				
				if (GameActivity.gameActivity.mPriceTrackMap.get(ps[4]) != null) {
					price = GameActivity.gameActivity.mPriceTrackMap.get(ps[4]);
				}

				
				try {
					
					// A price below 0.0006, including a missing key, logs price_error with the
					// key, the price found and every entry of the price map.
					if (price < 0.0006) {
						Map articleParams = new HashMap();
						try {
						articleParams.put("priceis", ps[4]);
						articleParams.put("trackPrice", price.toString());
						// If a cast fails, the inner catch stops adding entries, but the event is
						// still logged with what was added.
						for (Map.Entry entry : GameActivity.gameActivity.mPriceTrackMap.entrySet()) {
							articleParams.put((String) entry.getKey(), ((Double)entry.getValue()).toString());
						}
						} catch (Exception e) 
						{ 
							
						}
						FlurryAgent.logEvent("price_error", articleParams);
					}
				} catch(Exception e) {

				}
				
			}
		} 
		else if(!ps[0].equals("EVENT_NAME_ACTIVATED_APP"))
        {
		    // Each device field goes in its own try, so one failing getter leaves the other fields
		    // in place.
		    Map params = new HashMap();

            try {
                params.put("open_udid", CommonUtils.getUDID());
            } catch (Exception e) {}
            try {
                params.put("app_id", CommonUtils.getAppVersion());
            } catch (Exception e) {}
            try {
                params.put("timezone", CommonUtils.getTimeZone());
            } catch (Exception e) {}
            try {
                params.put("os_version", CommonUtils.getOSVersion());
            } catch (Exception e) {}
            try {
                params.put("device_name", CommonUtils.getDeviceVersion());
            } catch (Exception e) {}
            try {
                // With googleStatus 0 and gatewayStatus 2 this gives "1_GOOGLE_0_GATEWAY_2".
                params.put("device_type", "1_GOOGLE_"+Integer.toString(GameActivity.googleStatus)+"_GATEWAY_"+Integer.toString(GameActivity.gatewayStatus));
            } catch (Exception e) {}
            try {
                params.put("locale", CommonUtils.getDeviceLanguage());
            } catch (Exception e) {}

            try {
            	// When the buffer holds more than 2 characters, the device params are discarded
            	// and only the buffer pieces are sent, named after ps[0].
            	if(flurryBuffer.length() > 2)
            	{
            		// Send the buffered text as separate events of up to 150 characters each
            		params.clear();
            		int j = 0;
            		int i = flurryBuffer.length();

            		// Example: a 320-character buffer is sent as events ps[0]+"0", ps[0]+"1" and
            		// ps[0]+"2", with keys custom0 to custom2; the last piece ends at the buffer's end.
            		for(; j < i; j += 150)
                    {
            			Map pieceParams = new HashMap();
                        String piece = flurryBuffer.substring(j, Math.min(j + 150, i));
                      
                        pieceParams.put("custom"+j/150, piece);
                        if(!GameActivity.isChina()) FlurryAgent.logEvent(ps[0]+j/150, pieceParams);
                    }
            		
            		// The buffer is cleared and the method returns even when isChina() stopped the
            		// pieces from being sent.
            		flurryBuffer = "";
            		return;
            	}
            	
            } catch (Exception e) {}

            // Sent only when no buffer was pending and isChina() is false.
            if(!GameActivity.isChina()) FlurryAgent.logEvent(ps[0], params);
		}		
	}
	
	public static String getADID() {
		return DeviceInfo.getAdvertisingId();
	}
	
	public static int getAndroidDeviceAvailMem() {

		// Clamps to Integer.MAX_VALUE before the int cast so large values do not wrap; anything
		// above 2147483647 comes back as 2147483647.
		return (int) Math.min(DeviceInfo.getAvailMemory(), Integer.MAX_VALUE);
	}
	
	public static int getAndroidDeviceMem() {
		// Same clamp as getAndroidDeviceAvailMem.
		return (int) Math.min(DeviceInfo.getTotalMemory(), Integer.MAX_VALUE);
	}
	
	public static String getAppVersion() {
		return DeviceInfo.getVersionName();
	}
	
	public static String getBundleIdentifier() {
		return DeviceInfo.getPackageName();
	}
	
	public static String getCopyStringToPastBoard() {
		ClipboardManager cm = (ClipboardManager)GameActivity.gameActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		String paste="";

		// Returns "" when the clipboard is empty or its first item has no text. Only the first
		// item's text is read, without its styles.
		CharSequence text = cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText() : null;
		if (text != null) {
			paste = text.toString();
		}

		return paste;
	}
	
	public static String getDeviceLanguage() {
		return DeviceInfo.getPlatformId();
	}
	
	public static String getDeviceVersion() {
		return DeviceInfo.getDeviceDescription();
	}
	
	public static int getDragPixes() {
		DisplayMetrics dm = new DisplayMetrics();    
		GameActivity.gameActivity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		// Scales 6 pixels at 132 dpi to the screen's vertical density: ydpi 264 gives 12, ydpi 160
		// gives 7 (960 / 132 = 7.27, truncated).
		return (int)((6 * dm.ydpi )/ 132);
	}
	
	public static String getGameName() {
		return DeviceInfo.getAppName();
	}
	
	public static String getMacAddress() {
		// Colons become dashes, e.g. "aa:bb:cc" becomes "aa-bb-cc".
		return DeviceInfo.getMacAddress().replace(":", "-");
	}
	
	public static String getOSVersion() {
		return DeviceInfo.getOsVersion();
	}
	
	public static String getTimeZone() {
		return DeviceInfo.getTimeZoneId();
	}
	
	public static String getUDID() {
		return DeviceInfo.getDeviceIdHash();
	}
	
	public static void hideWebview(boolean isHidden) {
		// Cleared before posting so the loop below waits for this task's notify and not for an
		// earlier one.
		webviewReady = false;
		GameActivity.gameActivity.runOnUiThread(new HideWebviewTask(isHidden));
		// Blocks the caller until HideWebviewTask has run.
		synchronized (lock) {
			while (!webviewReady) {
				try {
					// An interrupt is only logged and the loop waits again, so the method returns
					// only after the task has set the flag.
					lock.wait();
				} catch (InterruptedException ex) {
					LogUtils.logError("CommonUtils", ex);
				}
			}
		}
	}
	
	/**
	 * Returns 1 if mobile data is connected; otherwise checks Wi-Fi and returns 1 if it is
	 * connected, else 0.
	 */
	public static int isNetConnected() {
		int result = 0;
		
		if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_MOBILE))
		{
			NetworkInfo netinfo = DeviceInfo.getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			if ((netinfo != null) && (netinfo.isConnected())) {
				result = 1;
			}

		}
		// Wi-Fi is checked only when mobile data gave no connection.
		if ((result == 0)&&(ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI))) {
			NetworkInfo netinfo = DeviceInfo.getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			if ((netinfo != null) && (netinfo.isConnected())) {
				result = 1;
			}
		}

		return result;
	}
	
	public static int isReachableWifi() {

		boolean reachable;
		
		DeviceInfo.getConnectivityManager();
		
		if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI)) {
			NetworkInfo netinfo = DeviceInfo.getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			reachable = ((netinfo != null) && (netinfo.isConnected()));
		}else {
			reachable = false;
		}

		// Returns 1 when Wi-Fi is connected, 0 otherwise or when no Wi-Fi info is available.
		return reachable?1:0;
	}	
	
	public static void moveWebview(int x, int y) {
		// Same handshake as hideWebview: clear the flag, post MoveWebviewTask, wait on lock until
		// it sets the flag.
		webviewReady = false;
		GameActivity.gameActivity.runOnUiThread(new MoveWebviewTask(x,y));
		synchronized (lock) {
			while (!webviewReady) {
				try {
					lock.wait();
				} catch (InterruptedException ex) {
					LogUtils.logError("CommonUtils", ex);
				}
			}
		}
	}

	public static void registerXGService(String paramString) {
	}
	
	public static boolean sendMail(String address, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { address });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		GameActivity.gameActivity.startActivity(Intent.createChooser(intent,
				GameActivity.gameActivity.getString(R.string.send_mail_chooser_title)));
		// Returns true once the chooser has been started; it cannot tell whether mail was actually
		// sent.
		return true;
	}
	
	public static void setGCMRegisterSuccess(String registerID) {
		// The id is handed to SetGcmRegisterTask, which runs on the UI thread.
		GameActivity.gameActivity.runOnUiThread(new SetGcmRegisterTask(registerID));
	}
	
	public static void setLocale(Activity gameActivity, String localeCode) {
		// Only stores the code under KEY_USER_SET_LANGUAGE, and only when it differs from
		// DataUtils' current code; the running locale isn't changed here.
		String currentCode = DataUtils.getCurrentLanguageCode();
		if(!localeCode.equals(currentCode)) {
			DataUtils.putString("KEY_USER_SET_LANGUAGE", localeCode);
		}
	}
	
	public static void setLocale(String gameCode) {
		// The game code is mapped first, e.g. "jp" becomes "ja", and any unlisted code becomes
		// "en".
		setLocale(GameActivity.gameActivity, LocaleUtils.toLocaleCode(gameCode));
	}
	
	public static void showAlertView(String alertContent, int typeID) {
		// Blocks until AlertViewTask has shown the dialog; button presses are handled later
		// through alertListener.
		webviewReady = false;
		GameActivity.gameActivity.runOnUiThread(new AlertViewTask(typeID, alertContent));
		synchronized (lock) {
			while (!webviewReady) {
				try {
					lock.wait();
				} catch (InterruptedException ex) {
					LogUtils.logError("CommonUtils", ex);
				}
			}
		}
	}
	
	public static void showExitGameDialog() {
		GameActivity.gameActivity.runOnUiThread(new ShowExitDialogTask());
	}
	
	public static void showInterstitial(String param) {
		if(param.length()==0){
		      	
		}
	}
	
	public static void showMoreApps() {
	}
	
	public static void trackBeginMission(String missionID) {
		GameActivity.gameActivity.runOnUiThread(new TrackBeginMissionTask());
	}
	
	public static void trackConsumeCredit(String productId, int quantity, int prize) {
		GameActivity.gameActivity.runOnUiThread(new TrackConsumeCreditTask());
	}
	
	public static void trackEndMission(String missionID) {
		GameActivity.gameActivity.runOnUiThread(new TrackEndMissionTask());
	}
	
	public static void trackGetCredit(int quantity) {
		GameActivity.gameActivity.runOnUiThread(new TrackGetCreditTask());
	}
	
	public static void trackTalkingDataEvent(String eventId,HashMap<String,String> eventData) {
		GameActivity.gameActivity.runOnUiThread(new TrackTalkingDataEventTask());
	}
	
	public static void trackUserLevel(int level) {
		GameActivity.gameActivity.runOnUiThread(new TrackUserLevelTask());
	}
	
	public static void unregisterXGService() {
	}
	
	public static void initEngine(){
		initJNI();
	}
	
	/**
	 * Native callback for the alert's positive button; AlertCallbackTask calls it.
	 */
	static native void callLuaOnAlertViewCanceled(int typeId);
	
	/**
	 * Native callback for the alert's neutral button; AlertCallbackTask calls it.
	 */
	static native void callLuaSendReport(int typeId);

	public static void addFlurryError(String errorId, String message, String errorClass) {
		// The task's constructor takes the message first and errorId second, unlike this method's
		// order.
		GameActivity.gameActivity.runOnUiThread(	new FlurryErrorTask(message,errorId,errorClass) );
		
	}
	
	public static void addLocalNotification(String notification)
	{
		// All pending local pushes are cancelled before parsing, so a string that fails to parse
		// leaves none scheduled.
		NotificationUtils.cancelAllLocalPush();
		
		try {
			// Expected shape: {"num": n, "nts": [{"content": text, "time": ms}, ...]}.
			JSONObject jsonObject = new JSONObject(notification);
			LogUtils.logInfo("CommonUtils", "addLocalNotification: " + jsonObject.toString());
			
			if(!jsonObject.isNull("num"))
			{	
				int notificationNum = jsonObject.getInt("num");
				LogUtils.logInfo("CommonUtils", "get count value:" + notificationNum);
				if(notificationNum>0)
				{ 
					if(!jsonObject.isNull("nts"))
					{
						JSONArray jsonArray = jsonObject.getJSONArray("nts");
						// The loop count comes from num, not the array length; a num larger than
						// the array throws at the first missing index, after the earlier pushes
						// were added.
						for(int i=0;i<notificationNum;i++)
						{
							// time is a millisecond offset from now, truncated to long; e.g.
							// 3600000.5 schedules a push one hour ahead.
							NotificationUtils.addLocalPush(jsonArray.getJSONObject(i).getString("content"), (long)(jsonArray.getJSONObject(i).getDouble("time"))+System.currentTimeMillis() );
						}
					}
				}
				
			}	
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void killApp(){
		try {
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception err) {

		}
	}
	
	private static native void callLuaOnPause();
	
	public static void pauseGame() { 
		// Runs on the calling thread, unlike resumeGame, which posts its work to the GL side.
		callLuaOnPause();
	}
	
	public static void resumeGame() {
		
		ResumeGameTask resumeTask = new ResumeGameTask();
		
		// With both uGLThread and mGLView present, callLuaOnResume runs once on each; with
		// neither, or no activity, nothing runs.
		if (GameActivity.gameActivity != null) {
			if(GameActivity.gameActivity.uGLThread!=null)
				GameActivity.gameActivity.uGLThread.post(resumeTask);	
			if(GameActivity.gameActivity.mGLView!=null)
				GameActivity.gameActivity.mGLView.queueEvent(resumeTask);
		}
	}
	static native void callLuaOnResume();
	
	/**
	 * Called by BackKeyTask, which ignores the returned boolean.
	 */
	static native boolean backKeyPressed();
	
	static native void releaseJNI();
	
	private static native void initJNI();
	
	/**
	 * Public native entry for passing a web-view URL back to the engine.
	 */
	public static native void callLuaHandleWebViewURL(String url);
	
	public static void OpenUrl(String url) {
		WebViewUtils.openUrl(url);
	}
	
	public static void releaseGame() {
		// Same posting as resumeGame: released once on each GL target that exists.
		ReleaseJniTask releaseJni = new ReleaseJniTask();
		
		if (GameActivity.gameActivity != null) {
			if(GameActivity.gameActivity.uGLThread!=null)
				GameActivity.gameActivity.uGLThread.post(releaseJni);	
			if(GameActivity.gameActivity.mGLView!=null)
				GameActivity.gameActivity.mGLView.queueEvent(releaseJni);
		}
 
	}
	
	public static boolean createWebview(String url, int x, int y, int width, int height) {
		webviewReady = false;
		GameActivity.gameActivity.runOnUiThread(new CreateWebviewTask(url, x, y, width, height));
		// Wait until the UI thread has run the task
		synchronized (lock) {
			while (!webviewReady) {
				try {
					lock.wait();
				} catch (InterruptedException ex) {
					LogUtils.logError("CommonUtils", ex);
				}
			}
		}
		// Returns true regardless of what showWebView did.
		return true;
	}
	
	public static void destroyWebview() {
		// Same handshake as hideWebview, waiting for DestroyWebviewTask to set the flag.
		webviewReady = false;
		GameActivity.gameActivity.runOnUiThread(new DestroyWebviewTask());
		// Blocks the caller until DestroyWebviewTask has run.
		synchronized (lock) {
			while (!webviewReady) {
				try {
					lock.wait();
				} catch (InterruptedException ex) {
					LogUtils.logError("CommonUtils", ex);
				}
			}
		}
	}
	
	public static void disableIdleTimer(boolean isDisable) {
		// Each flag sends its own message code to gameHandler, which decides what the code does.
		if(isDisable) {
			GameActivity.gameHandler.sendEmptyMessage(1004);
		} else {
			GameActivity.gameHandler.sendEmptyMessage(1005);
		}
	}
	
	public static void handleBackKey(){
		// Same posting as resumeGame, so the back-key handler runs once on each GL target present.
		BackKeyTask backKey = new BackKeyTask();
		
		if (GameActivity.gameActivity != null) {
			if(GameActivity.gameActivity.uGLThread!=null)
				GameActivity.gameActivity.uGLThread.post(backKey);	
			
			if(GameActivity.gameActivity.mGLView!=null)
				GameActivity.gameActivity.mGLView.queueEvent(backKey);
		}
	}
	
	public static void trackLogin(String account,String accountType)
	{	
		// The account arguments aren't passed to the task.
		GameActivity.gameActivity.runOnUiThread(new TrackLoginTask());
	}
	
	public static void SetGameUserId(String account) {
		// Stored in gameUserId, logged under tag "appdev", then passed to AnalyticsTracker.
		gameUserId = account;
		Log.i("appdev", "setuserid = " + gameUserId);
		AnalyticsTracker.getInstance().setUserId(gameUserId);
	}

}
