/*
 * Wraps StoreUtils.releaseJNI so it can be posted to a GL thread.
 */
package com.minelor.engine.utils.store;

final class ReleaseStoreJniTask implements Runnable {
	public void run() {
		StoreUtils.releaseJNI();
	}
}
