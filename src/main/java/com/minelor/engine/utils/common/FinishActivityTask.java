/*
 * Finishes the game activity; ExitGame posts it to the UI thread.
 */
package com.minelor.engine.utils.common;

import com.minelor.engine.GameActivity;

final class FinishActivityTask implements Runnable 
{
	FinishActivityTask(){
		
	}
	
	public void run() {
		GameActivity.gameActivity.finish();
	}
}
