/*
 * Runnable that opens a URL in an external app from GameActivity: market URLs launch directly, and
 * others go through a chooser titled from resources. If launching throws, a market URL is retried
 * as a store web page through a chooser; any other failure is only logged.
 */
package com.minelor.engine.utils.network;

import android.content.Intent;
import android.net.Uri;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.system.LogUtils;
import com.minelor.reignofwar.uc.R;

final class OpenUrlTask implements Runnable
{
	final String url;

	OpenUrlTask(String url)
	{
		this.url = url;
	}

	public void run()
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
			if (this.url.indexOf("market://") != -1)
			{
				GameActivity.gameActivity.startActivity(intent);
			}
			else
			{
				GameActivity.gameActivity.startActivity(Intent.createChooser(intent, GameActivity.gameActivity.getString(R.string.open_link_chooser_title)));
			}
		}
		catch (Exception e)
		{
			// No market app available: fall back to the web store page
			if (this.url.indexOf("market://") != -1)
			{
				String newUrl = "http://play.google.com/store/apps/details?" + this.url.substring("market://details?".length());
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
				GameActivity.gameActivity.startActivity(Intent.createChooser(intent, GameActivity.gameActivity.getString(R.string.open_link_chooser_title)));
			}
			else
			{
				LogUtils.logError("ExtHttpConnection", e);
			}
		}
	}
}
