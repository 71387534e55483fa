/*
 * Registers the device with GCM through GCMRegistrar and hands the registration id to the Unity
 * object swf2D. register either starts GCM registration or sends an existing id at once and, when
 * the server lacks it, runs a ServerRegisterTask tracked in registerTask. sendToken and clearToken
 * queue token tasks on the game's uGLThread and GL view, and shutdown cancels the pending task and
 * tears GCMRegistrar down.
 */
package com.minelor.engine.google.gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;
import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.system.LogUtils;
import com.unity3d.player.UnityPlayer;

import java.util.Random;

public class GCMUtils {
	private static final Random random = new Random();
	/**
	 * Pending server-registration task; ServerRegisterTask clears it when it finishes and shutdown
	 * cancels it.
	 */
	static AsyncTask<Void, Void, Void> registerTask = null;
	/**
	 * Context from the last register call, kept for GCMRegistrar.onDestroy in shutdown.
	 */
	private static Context appContext = null;

	public static void shutdown() {
		try {
			// Any exception during teardown is ignored, so appContext is only cleared when
			// onDestroy returns normally.
			if (registerTask != null) {
				registerTask.cancel(true);
				registerTask = null;
			}
			GCMRegistrar.onDestroy(appContext);
			appContext = null;
		} catch (Exception e) {
		}
	}

	public static void register(Context context) {
		appContext = context;
		try {
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
			String regId = GCMRegistrar.getRegistrationId(context);
			if (regId.equals("")) {
				LogUtils.logDebug("GCMUtils", "GCM Service not registered, start to register");
				// Registers the device with GCM.
				GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
			} else {
				// An id is already stored, so the game gets it now, before the check on whether
				// the server has it.
				LogUtils.logDebug("GCMUtils", "GCM Service already registered, registerId: " + regId);
				String command = "PUSH_TOKEN";
				UnityPlayer.UnitySendMessage("swf2D", "OnCommandFromJava", "CALLLUA+++++" + command + "=====" + regId);
				if (GCMRegistrar.isRegisteredOnServer(context)) {
					// Skips registration.
					LogUtils.logDebug("GCMUtils", "GCM Service has saved on our server");
					return;
				}

				LogUtils
						.logDebug("GCMUtils", "GCM Service hasn't saved on our server, start to register on our server");
				// The server step runs as an AsyncTask; the handle is kept so shutdown can cancel
				// it.
				registerTask = new ServerRegisterTask(context, regId);
				registerTask.execute(null, null, null);
			}
		} catch (Exception e) {
			LogUtils.logError("GCMUtils", e);
		}
	}

	public static boolean sendToken(Context context, String regId) {
		// Queued on uGLThread and on the GL view when each exists, so the task can run once from
		// each. Returns true once the token is queued for the game, false when there is no game to
		// take it.
		Runnable task = new SendTokenTask(regId);
		boolean queued = false;
		if (GameActivity.gameActivity != null) {
			if (GameActivity.gameActivity.uGLThread != null) {
				GameActivity.gameActivity.uGLThread.post(task);
				queued = true;
			}
			if (GameActivity.gameActivity.mGLView != null) {
				GameActivity.gameActivity.mGLView.queueEvent(task);
				queued = true;
			}
		}
		return queued;
	}

	/**
	 * Queues in the same way as sendToken but reports nothing about whether any queue took the
	 * task.
	 */
	public static void clearToken(Context context, String regId) {
		Runnable task = new ClearTokenTask();
		if (GameActivity.gameActivity != null) {
			if (GameActivity.gameActivity.uGLThread != null) {
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null) {
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}
}
