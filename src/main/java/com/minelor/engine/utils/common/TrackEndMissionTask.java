/*
 * Runnable that trackEndMission posts to the UI thread, taking no arguments.
 */
package com.minelor.engine.utils.common;

final class TrackEndMissionTask implements Runnable 
{
	TrackEndMissionTask() {
	}
	
	public void run() {
	}
}
