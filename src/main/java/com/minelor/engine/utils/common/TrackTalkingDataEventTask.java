/*
 * A Runnable that keeps no state and does nothing when run.
 */
package com.minelor.engine.utils.common;

final class TrackTalkingDataEventTask implements Runnable 
{
	TrackTalkingDataEventTask() {
	}
	
	public void run() {
	}
}
