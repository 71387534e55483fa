/*
 * Moves the web view to (x, y) on the UI thread, then sets webviewReady and notifies
 * CommonUtils.lock, releasing the caller blocked in moveWebview.
 */
package com.minelor.engine.utils.common;

import com.minelor.engine.utils.webview.WebViewUtils;

final class MoveWebviewTask implements Runnable 
{
		final int x;
		final int y;
		
		MoveWebviewTask(int x, int y) {
			this.x = x;
			this.y = y;
		}
		
		public void run() {
			synchronized (CommonUtils.lock) {
				WebViewUtils.setWebViewPosition(x, y);
				CommonUtils.webviewReady = true;
				CommonUtils.lock.notify();
			}		
		}
}
