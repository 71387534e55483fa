/*
 * Calls the native release; releaseGame posts it to the GL side.
 */
package com.minelor.engine.utils.common;

final class ReleaseJniTask implements Runnable 
{
	ReleaseJniTask(){
	}
	
	public void run() {
		CommonUtils.releaseJNI();
	}
}
