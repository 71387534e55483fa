package com.minelor.engine.utils.common;

import com.minelor.engine.utils.webview.WebViewUtils;

final class HideWebviewTask implements Runnable {
	final boolean visible;
	
	/**
	 * visible stores isHidden as given and passes it straight to setWebViewHidden.
	 */
	HideWebviewTask(boolean isHidden) {
		visible = isHidden;
	}
	
	public void run() {
		synchronized (CommonUtils.lock) {
			WebViewUtils.setWebViewHidden(visible);
			CommonUtils.webviewReady = true;
			CommonUtils.lock.notify();
		}	
	}
}
