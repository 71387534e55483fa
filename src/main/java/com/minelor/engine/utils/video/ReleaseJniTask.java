/*
 * Runnable that calls the native releaseJNI when run on a GL thread.
 */
package com.minelor.engine.utils.video;

final class ReleaseJniTask implements Runnable{
	public void run() {
		VideoEngine.releaseJNI();
	}
}
