/*
 * Shows the web view at the given URL and rectangle on the UI thread, then sets webviewReady and
 * notifies CommonUtils.lock so the blocked createWebview call returns.
 */
package com.minelor.engine.utils.common;

import com.minelor.engine.utils.webview.WebViewUtils;

final class CreateWebviewTask implements Runnable 
{	
	final String url;
	final int  x;
	final int y;
	final int width;
	final int height;
	
	CreateWebviewTask(String url, int x, int y,int width,int height) {
		this.url = url;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public void run() {
		synchronized (CommonUtils.lock) {
			WebViewUtils.showWebView(url, x, y, width, height);
			CommonUtils.webviewReady = true;
			CommonUtils.lock.notify();
		}
	}
}
