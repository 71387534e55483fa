package com.minelor.engine.utils.webview;

import android.content.Intent;
import android.net.Uri;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.system.LogUtils;
import com.minelor.reignofwar.uc.R;

final class OpenUrlTask implements Runnable {
	
	final String url;
	
	OpenUrlTask(final String url) {
		this.url = url;
	}

	@Override
	public void run() {
		try {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

			// Market links open directly; any other link goes through a chooser.
			if (url.indexOf("market://") != -1) {
				GameActivity.gameActivity.startActivity(webIntent);
			} else {
				GameActivity.gameActivity.startActivity( Intent.createChooser(webIntent, GameActivity.gameActivity.getString(R.string.open_link_chooser_title)));
			}
		} catch (Exception e) {
			if (url.indexOf("market://") != -1) {
				String marketUrl = "http://play.google.com/store/apps/details?" + url.substring("market://details?".length());
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
				GameActivity.gameActivity.startActivity( Intent.createChooser(webIntent, GameActivity.gameActivity.getString(R.string.open_link_chooser_title)));
			} else {
				LogUtils.logError("WebViewUtils", e);
			}
		}
	}
}
