/*
 * Stand-in for the GCM client library's GCMRegistrar, which no registry serves: the registration
 * id and the on-server flag are kept in the app's preferences, and registering goes to the push
 * server stand-in (PushServer), which answers the app's GCMBaseIntentService.
 */
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

public final class GCMRegistrar {
	private static final String PREFERENCES = "com.google.android.gcm";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/** GCM needs Android 2.2 (API 8) or later. */
	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of "
					+ Build.VERSION.SDK_INT + ")");
		}
	}

	/** The app must declare a service that takes GCM's answers. */
	public static void checkManifest(Context context) {
		intentService(context);
	}

	/** The app's declared service that extends GCMBaseIntentService. */
	static ComponentName intentService(Context context) {
		try {
			ServiceInfo[] services = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
			if (services != null) {
				for (ServiceInfo service : services) {
					if (GCMBaseIntentService.class.isAssignableFrom(Class.forName(service.name))) {
						return new ComponentName(context.getPackageName(), service.name);
					}
				}
			}
		} catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No service extending GCMBaseIntentService is declared in the manifest");
	}

	public static void register(Context context, String... senderIds) {
		PushServer.register(context, senderIds);
	}

	public static void unregister(Context context) {
		PushServer.unregister(context, getRegistrationId(context));
	}

	/** The library holds nothing that outlives the context, so there is nothing to release. */
	public static void onDestroy(Context context) {
	}

	/** The stored registration id, "" when there is none. */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString("regId", "");
	}

	static void setRegistrationId(Context context, String regId) {
		preferences(context).edit().putString("regId", regId).commit();
	}

	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean("onServer", flag).commit();
	}
}
