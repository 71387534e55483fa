package com.minelor.engine.utils.network;

import android.webkit.CookieManager;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * Keeps the cookies of responses in the web views' CookieManager and sends them with later
 * requests to the same site.
 */
class CookieSyncer {

	void saveCookies(HttpURLConnection connection) {
		String url = connection.getURL().toString();
		for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
			if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
				for (String cookie : header.getValue()) {
					CookieManager.getInstance().setCookie(url, cookie);
				}
			}
		}
	}

	void applyCookies(HttpURLConnection connection) {
		String cookies = CookieManager.getInstance().getCookie(connection.getURL().toString());
		if (cookies != null) {
			connection.setRequestProperty("Cookie", cookies);
		}
	}
}
