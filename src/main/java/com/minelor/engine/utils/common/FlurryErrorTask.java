package com.minelor.engine.utils.common;

import com.flurry.android.FlurryAgent;

/**
 * Builds a device-context prefix, appends the message after the ":~!@:" separator, and reports it
 * to Flurry in pieces.
 */
final class FlurryErrorTask implements Runnable 
{
	final String message;
	final String errorId;
	final String errorClass;
	FlurryErrorTask(String message, String errorId, String errorClass) {
		this.message = message;
		this.errorId = errorId;
		this.errorClass = errorClass;
	}

	public void run() {

		// Each field is added in its own try, so one failing getter leaves the rest intact.
		String errorMessage = "";
		try {
			errorMessage += ",open_udid:" + CommonUtils.getUDID();
		} catch (Exception e) {}
		
		try {
			errorMessage += ",app_id:" + CommonUtils.getAppVersion();
		} catch (Exception e) {}
		
		try {
			errorMessage += ",timezone:" + CommonUtils.getTimeZone();
		} catch (Exception e) {}
		
		try {
			errorMessage += ",os_version:" + CommonUtils.getOSVersion();
		} catch (Exception e) {}
		
		try {
			errorMessage += ",device_name:" + CommonUtils.getDeviceVersion();
		} catch (Exception e) {}
		
		try {
			errorMessage += ",device_id:"	+ CommonUtils.getMacAddress();
		} catch (Exception e) {}
		
		try {
			errorMessage += ",device_type:" + 1;
		} catch (Exception e) {}
		
		try {
			errorMessage += ",locale:" + CommonUtils.getDeviceLanguage();
		} catch (Exception e) {}
		errorMessage += ":~!@:" + message;
		// Report the message in chunks of up to 150 characters
		int i = errorMessage.length();
		int j = 0;
		// Example: a 400-character string gives three onError calls, all with the same errorId and
		// errorClass; the last piece ends at the string's end.
		for (; j < i; j += 150) {
			String piece = errorMessage.substring(j, Math.min(j + 150, i));
			FlurryAgent.onError(errorId, piece, errorClass);
		}				
	}
}
