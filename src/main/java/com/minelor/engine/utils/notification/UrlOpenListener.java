/*
 * Dialog button listener that opens its stored URL with ACTION_VIEW through the given context.
 */
package com.minelor.engine.utils.notification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.minelor.engine.utils.system.LogUtils;

/*packaged*/final class UrlOpenListener implements DialogInterface.OnClickListener {

	final String url;
	final Context context;

	UrlOpenListener(String url, Context context) {
		this.url = url;
		this.context = context;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// A failure to start, such as no app handling the URL, is logged instead of thrown.
		try {
			context.startActivity(intent);
		} catch (Exception ex) {
			LogUtils.logError("NotificationUtils", ex);
		}
	}
}
