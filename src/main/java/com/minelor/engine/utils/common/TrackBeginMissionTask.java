/*
 * Runnable that trackBeginMission posts to the UI thread, taking no arguments.
 */
package com.minelor.engine.utils.common;

final class TrackBeginMissionTask implements Runnable 
{
	TrackBeginMissionTask() {
	}
	
	public void run() {
	}
}
