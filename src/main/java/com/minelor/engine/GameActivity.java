package com.minelor.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.minelor.engine.google.gcm.GCMUtils;
import com.minelor.engine.utils.audio.AudioEngine;
import com.minelor.engine.utils.common.CommonUtils;
import com.minelor.engine.utils.gl.GL2JNILib;
import com.minelor.engine.utils.input.TextInput;
import com.minelor.engine.utils.network.ExtHttpConnection;
import com.minelor.engine.utils.notification.NotificationUtils;
import com.minelor.engine.utils.store.StoreUtils;
import com.minelor.engine.utils.storage.DataUtils;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.system.LogUtils;
import com.minelor.engine.utils.video.VideoEngine;
import com.minelor.engine.utils.view.MyRelativeLayout;
import com.minelor.reignofwar.uc.GoogleGameClient;
import com.minelor.reignofwar.uc.GooglePlusClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * The engine side's activity: builds the game layout and starts the platform parts that the engine
 * calls, and releases them again when it is destroyed.
 */
public class GameActivity extends Activity implements Handler.Callback, SensorEventListener {
	private static final String TAG = "GameActivity";

	public static GameActivity gameActivity = null;
	/**
	 * Runs on the main looper. Message 1004 keeps the screen on and 1005 lets it sleep again.
	 */
	public static Handler gameHandler = null;
	/**
	 * Play services' availability code, 0 when they are available.
	 */
	public static int googleStatus = 0;
	public static int gatewayStatus = 0;

	/**
	 * Made by GL2JNILib.createView; the engine drains it with runPending() every frame.
	 */
	public TaskQueue uGLThread = null;
	/**
	 * The game renders through Unity, so no GL view is built and this stays null.
	 */
	public GLSurfaceView mGLView = null;
	public boolean isEnterBackground = false;
	/**
	 * Product id to price text; empty while no store lists products.
	 */
	public HashMap<String, String> mHashMap = new HashMap<String, String>();
	/**
	 * Product id to price, for purchase tracking; empty while no store lists prices.
	 */
	public HashMap<String, Double> mPriceTrackMap = new HashMap<String, Double>();
	/**
	 * The sign-in clients that the engine calls; null while Play services are not available.
	 */
	public GoogleGameClient googleGameClient = null;
	public GooglePlusClient googlePlusClient = null;
	private MyRelativeLayout gameLayout = null;

	/**
	 * Whether the device's country is China.
	 */
	public static boolean isChina() {
		return "CN".equals(Locale.getDefault().getCountry());
	}

	public int getAppVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.logError(TAG, e);
			return 0;
		}
	}

	public MyRelativeLayout getGameLayout() {
		return gameLayout;
	}

	public String getSharedPreferenceName() {
		return getPackageName();
	}

	/**
	 * Registers this activity for accelerometer readings every rate seconds, or drops it.
	 */
	public void enableAccelerometer(boolean enable, float rate) {
		SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		if (enable) {
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					(int) (rate * 1000000));
		} else {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		GL2JNILib.accelerometerEvent(event.values[0], event.values[1], event.values[2]);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * This build has no billing service, so every purchase ends unpaid.
	 */
	public void BuyItem(String productId) {
		LogUtils.logInfo(TAG, "BuyItem " + productId + ": no billing service");
		StoreUtils.transactionFailed(true);
		showDialog(6);
	}

	/**
	 * Looks for purchases not yet confirmed; without a billing service there are none.
	 */
	public void ComfirOrder(boolean confirm) {
		LogUtils.logInfo(TAG, "ComfirOrder(" + confirm + "): no pending purchase");
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new AlertDialog.Builder(this).setMessage(R.string.exit_game)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							CommonUtils.ExitGame();
						}
					}).setNegativeButton(R.string.cancel, null).create();
		case 6:
			return messageDialog(R.string.purchase_failed);
		case 8:
			return messageDialog(R.string.push_account_missing);
		case 9:
			return messageDialog(R.string.push_authentication_failed);
		default:
			return super.onCreateDialog(id);
		}
	}

	private Dialog messageDialog(int message) {
		return new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, null).create();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CommonUtils.handleBackKey();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1004) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else if (msg.what == 1005) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameActivity = this;
		gameHandler = new Handler(Looper.getMainLooper(), this);
		gameLayout = new MyRelativeLayout(this);
		setContentView(gameLayout);

		DeviceInfo.init();
		DataUtils.initPreferences();
		if (DataUtils.isVersionUpgraded()) {
			try {
				DataUtils.unzipAssets(this, DataUtils.dataPath, true);
			} catch (IOException e) {
				LogUtils.logError(TAG, e);
			}
		}
		GL2JNILib.createView();
		GL2JNILib.setupPaths();
		TextInput.initialize();
		VideoEngine.init();
		CommonUtils.initEngine();
		AudioEngine.init();
		ExtHttpConnection.initNetwork();
		NotificationUtils.initialize();
		StoreUtils.initialize();
		googleStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		googleGameClient = GoogleGameClient.InitGoogleGameClient(this);
		googlePlusClient = GooglePlusClient.InitGooglePlusClient(this);
		GCMUtils.register(this);
	}

	/**
	 * A sign-in that the user resolved connects its client again, and a consent given to Google+
	 * signs in again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == GoogleGameClient.RC_SIGN_IN && googleGameClient != null) {
			googleGameClient.signInGoogleGame();
		} else if (requestCode == GooglePlusClient.RC_SIGN_IN && googlePlusClient != null) {
			googlePlusClient.signInWithGPlus();
		} else if (requestCode == GooglePlusClient.REQUEST_AUTHORIZATION && googlePlusClient != null) {
			googlePlusClient.reSignWithGPlus();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isEnterBackground = true;
		CommonUtils.pauseGame();
		AudioEngine.pauseAll();
		NotificationUtils.startNotificationService();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isEnterBackground = false;
		CommonUtils.resumeGame();
		AudioEngine.resumeMusic();
		NotificationUtils.stopNotificationService();
	}

	@Override
	protected void onDestroy() {
		TextInput.releaseAll();
		VideoEngine.stopMovie();
		DeviceInfo.release();
		DataUtils.reset();
		AudioEngine.release();
		NotificationUtils.release();
		StoreUtils.releaseOnGlThread();
		GCMUtils.shutdown();
		CommonUtils.releaseGame();
		super.onDestroy();
	}
}
