/*
 * Runnable that trackConsumeCredit posts to the UI thread, taking no arguments.
 */
package com.minelor.engine.utils.common;

final class TrackConsumeCreditTask implements Runnable 
{
	TrackConsumeCreditTask(){
	}
	
	public void run() {
	}
}
