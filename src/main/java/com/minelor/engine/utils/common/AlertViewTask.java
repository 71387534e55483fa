package com.minelor.engine.utils.common;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.dialog.CustomAlertDialog;

final class AlertViewTask implements Runnable
{
	final int iconId;
	final String message;
	
	AlertViewTask(int icon, String msg){
		iconId = icon;
		message = msg;
	}
	
	/**
	 * Runs on the UI thread while showAlertView waits. Setting webviewReady and calling notify
	 * under lock releases the waiting caller after show().
	 */
	public void run() {
		synchronized (CommonUtils.lock) {
			CustomAlertDialog alertDialog = new CustomAlertDialog(
					GameActivity.gameActivity);
			// iconId is the typeID passed to showAlertView, used here as the dialog mode. A null
			// message is shown as "".
			alertDialog
					.setMode(iconId)
					.withMessage(message!=null? message:"")
					.withPositiveButton(
							GameActivity.gameActivity.getString(2131034197),
							CommonUtils.alertListener)
					.withNeutralButton(
							GameActivity.gameActivity.getString(2131034177),
							CommonUtils.alertListener).setCancelable(false);
			alertDialog.show();
			CommonUtils.webviewReady = true;
			CommonUtils.lock.notify();
		}
	}		
}
