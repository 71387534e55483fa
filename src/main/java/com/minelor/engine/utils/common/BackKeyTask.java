/*
 * Forwards a back-key press to the native handler, ignoring its result.
 */
package com.minelor.engine.utils.common;

final class BackKeyTask implements Runnable 
{
	BackKeyTask(){
	}
	
	public void run() {
		CommonUtils.backKeyPressed();
	}
}
