/*
 * Runnable that trackUserLevel posts to the UI thread, taking no arguments.
 */
package com.minelor.engine.utils.common;

final class TrackUserLevelTask implements Runnable 
{
	TrackUserLevelTask() {
	}
	
	public void run() {
	}
}
