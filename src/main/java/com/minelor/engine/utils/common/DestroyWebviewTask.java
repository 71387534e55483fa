/*
 * Destroys the web view on the UI thread, then sets webviewReady and notifies the lock, unblocking
 * destroyWebview.
 */
package com.minelor.engine.utils.common;

import com.minelor.engine.utils.webview.WebViewUtils;

final class DestroyWebviewTask implements Runnable {
	
	DestroyWebviewTask() {
	}
	
	public void run() {
		synchronized (CommonUtils.lock) {
			WebViewUtils.destroyWebView();
			CommonUtils.webviewReady = true;
			CommonUtils.lock.notify();
		}		
	}	
}
