/*
 * Keeps at most one WebView on the game layout, held in a static field. showWebView replaces any
 * existing view, while positioning, hiding and destroying act only when a view exists, so calling
 * them earlier does nothing. Positions and sizes arrive in game units and are scaled by DeviceInfo
 * to pixels. openUrl normalizes the URL, then posts an OpenUrlTask to the game handler.
 */
package com.minelor.engine.utils.webview;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.system.LogUtils;

public class WebViewUtils {

	private static WebView webView = null;

	public static void destroyWebView() {
		if (webView != null) {
			GameActivity.gameActivity.getGameLayout().removeView(webView);
			webView.destroy();
			webView = null;
		}
	}

	public static void setWebViewPosition(int x, int y) {
		if (webView != null) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
			// Scales and truncates the coordinates, so x = 100 with scale 1.5 gives a left margin
			// of 150 pixels.
			params.leftMargin = (int) (x * DeviceInfo.getScaleX());
			params.topMargin = (int) (y * DeviceInfo.getScaleY());
			webView.setLayoutParams(params);
		}

	}

	public static void openUrl(String url) {
		LogUtils.logDebug("WebViewUtils", "openURL: " + url);
		url = normalizeUrl(url);

		GameActivity.gameHandler.post(new OpenUrlTask(url));
	}

	/** Display the given HTML content in a web view placed on the game layout */
	public static void showWebView(String contentUrlStr, int xPos, int yPos, int width, int height) {
		// The old view is removed from the layout and destroyed before the new one is created.
		if (null != webView) {
			GameActivity.gameActivity.getGameLayout().removeView(webView);
			webView.destroy();
			webView = null;
		}

		webView = new WebView(GameActivity.gameActivity);

		int sWidth = (int) (width * DeviceInfo.getScaleX());
		int sHeight = (int) (height * DeviceInfo.getScaleY());
		int sLeft = (int) (xPos * DeviceInfo.getScaleX());
		int sTop = (int) (yPos * DeviceInfo.getScaleY());

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sWidth, sHeight);
		params.leftMargin = sLeft;
		params.topMargin = sTop;
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setHorizontalScrollBarEnabled(false);
		// Links inside the page go through LuaWebViewClient, so non-http schemes reach the Lua
		// side.
		webView.setWebViewClient(new LuaWebViewClient());
		GameActivity.gameActivity.getGameLayout().addView(webView, params);
		// The argument is HTML markup, not a URL; with a null base URL the page loads as
		// about:blank.
		webView.loadDataWithBaseURL(null, contentUrlStr, "text/html", "UTF-8", null);
	}

	public static void setWebViewHidden(boolean hidden) {
		if (webView != null) {
			if (hidden) {
				webView.setVisibility(View.INVISIBLE);
			} else {
				webView.setVisibility(View.VISIBLE);
			}
		}
	}

	private static String normalizeUrl(String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("market://")) {
			url = String.format("http://%s", url);
		}

		return url;
	}
}
