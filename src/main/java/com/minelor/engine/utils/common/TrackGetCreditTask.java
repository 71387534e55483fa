/*
 * A Runnable whose run does nothing; it holds no state.
 */
package com.minelor.engine.utils.common;

final class TrackGetCreditTask implements Runnable 
{
	TrackGetCreditTask() {
	}
	
	public void run() {
	}
}
