/*
 * Routes resource loads from the in-game web view: URLs starting with http (which includes https)
 * or mail get default handling, and any other scheme is handed to the Lua handler through
 * CommonUtils. Load errors are only logged.
 */
package com.minelor.engine.utils.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minelor.engine.utils.common.CommonUtils;
import com.minelor.engine.utils.system.LogUtils;

final class LuaWebViewClient extends WebViewClient {

	@Override
	public void onLoadResource(final WebView view, final String url) {
		if (url.startsWith("http") || url.startsWith("mail")) {
			super.onLoadResource(view, url);
		} else {
            CommonUtils.callLuaHandleWebViewURL(url);
		}
	}
	
    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl)
    {
    	LogUtils.logError("WebViewUtils", String.format("WebView onReceivedError, errorCode: %d, description: %s, failingUrl: %s", errorCode, description, failingUrl));
    }
}
