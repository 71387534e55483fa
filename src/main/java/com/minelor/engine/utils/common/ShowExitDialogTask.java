/*
 * Shows the activity's managed dialog with id 1; showExitGameDialog runs it on the UI thread.
 */
package com.minelor.engine.utils.common;

import com.minelor.engine.GameActivity;

final class ShowExitDialogTask implements Runnable 
{
	ShowExitDialogTask(){
	}
	
	public void run() {
		GameActivity.gameActivity.showDialog(1);				
	}
}
