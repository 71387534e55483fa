/*
 * Carries out a dialog button's outcome: the positive button calls the native alert-canceled
 * callback and the neutral button calls the native send-report callback, each given the stored
 * typeId.
 */
package com.minelor.engine.utils.common;

import android.content.DialogInterface;

class AlertCallbackTask implements Runnable 
{
	final AlertClickListener listener;
	final int button;
	/**
	 * Dialog type id, passed unchanged to whichever native callback the button selects.
	 */
	final int typeId;
	
	AlertCallbackTask(AlertClickListener listener, int button, int typeId){
		this.listener = listener;
		this.button = button;
		this.typeId = typeId;
	}
	
	/**
	 * BUTTON_POSITIVE and BUTTON_NEUTRAL are the two buttons AlertViewTask adds.
	 */
	public void run() {
		
		if(button==DialogInterface.BUTTON_POSITIVE){
			CommonUtils.callLuaOnAlertViewCanceled(typeId);
			
		}else if(button==DialogInterface.BUTTON_NEUTRAL){
			CommonUtils.callLuaSendReport(typeId);
		}
	}		
}
