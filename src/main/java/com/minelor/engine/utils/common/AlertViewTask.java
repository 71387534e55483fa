/*
 * Builds and shows the alert dialog on the UI thread for CommonUtils.showAlertView, whose caller
 * waits on CommonUtils.lock. The dialog can't be dismissed without a button, and both buttons
 * share CommonUtils.alertListener. Once show() returns, run sets webviewReady and notifies under
 * the lock so the waiting caller wakes.
 */
package com.minelor.engine.utils.common;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.dialog.CustomAlertDialog;
import com.minelor.reignofwar.uc.R;

final class AlertViewTask implements Runnable
{
	final int typeId;
	final String message;
	
	AlertViewTask(int typeId, String msg){
		this.typeId = typeId;
		message = msg;
	}
	
	public void run() {
		// Setting the flag and notifying while holding the lock means the waiter, which checks the
		// flag under the same lock, cannot miss the wakeup.
		synchronized (CommonUtils.lock) {
			CustomAlertDialog alertDialog = new CustomAlertDialog(
					GameActivity.gameActivity);
			// The typeID passed to showAlertView is the dialog mode. A null message is shown as "".
			alertDialog
					.setMode(typeId)
					.withMessage(message!=null? message:"")
					.withPositiveButton(
							GameActivity.gameActivity.getString(R.string.alert_ok),
							CommonUtils.alertListener)
					.withNeutralButton(
							GameActivity.gameActivity.getString(R.string.alert_report),
							CommonUtils.alertListener).setCancelable(false);
			alertDialog.show();
			// The caller is released as soon as the dialog is shown, not when a button is pressed.
			CommonUtils.webviewReady = true;
			CommonUtils.lock.notify();
		}
	}		
}
