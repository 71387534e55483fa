package com.minelor.engine.utils.socail;

/**
 * The engine's side of sign-in: the clients report through these native callbacks.
 */
public class SoCailUtils {
	public static native void onGoogleGameConnected(boolean connected);

	public static native void onFBLoginSucess(boolean success, String userId, String token, String userName,
			String account);
}
