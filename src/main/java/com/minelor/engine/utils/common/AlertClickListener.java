package com.minelor.engine.utils.common;

import android.content.DialogInterface;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.dialog.CustomAlertDialog;

/**
 * Listener of the alert's buttons: hands the button and the dialog's mode to the engine.
 */
final class AlertClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AlertCallbackTask task = new AlertCallbackTask(this, which, ((CustomAlertDialog) dialog).getMode());
		if (GameActivity.gameActivity != null) {
			if (GameActivity.gameActivity.uGLThread != null) {
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null) {
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}
}
