/*
 * Thin static wrappers over android.util.Log, one per level; the exception overload logs the full
 * stack trace from Log.getStackTraceString under the given tag.
 */
package com.minelor.engine.utils.system;

import android.util.Log;

public class LogUtils {
	public static void logError(String tag, Exception ex){
		Log.e(tag, Log.getStackTraceString(ex));
	}
	public static void logError(String tag, String msg){
		Log.e(tag, msg);
	}
	public static void logVerbose(String tag, String msg){
		Log.v(tag, msg);
	}
	public static void logInfo(String tag, String msg){
		Log.i(tag, msg);
	}
	public static void logDebug(String tag, String msg){
		Log.d(tag, msg);
	}
	public static void logWarning(String tag, String msg){
		Log.w(tag, msg);
	}
}
