/*
 * Sets the web view's hidden state on the UI thread, then sets webviewReady and notifies
 * CommonUtils.lock so the blocked hideWebview call returns.
 */
package com.minelor.engine.utils.common;

import com.minelor.engine.utils.webview.WebViewUtils;

final class HideWebviewTask implements Runnable {
	final boolean hidden;
	
	HideWebviewTask(boolean isHidden) {
		hidden = isHidden;
	}
	
	public void run() {
		synchronized (CommonUtils.lock) {
			WebViewUtils.setWebViewHidden(hidden);
			CommonUtils.webviewReady = true;
			CommonUtils.lock.notify();
		}	
	}
}
