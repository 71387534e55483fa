/*
 * Runnable that trackLogin posts to the UI thread, taking no arguments.
 */
package com.minelor.engine.utils.common;

final class TrackLoginTask implements Runnable 
{
	TrackLoginTask(){
	}
	
	public void run() {
	}
}
