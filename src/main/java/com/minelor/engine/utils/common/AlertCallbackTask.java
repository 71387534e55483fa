package com.minelor.engine.utils.common;

class AlertCallbackTask implements Runnable 
{
	final AlertClickListener listener;
	final int action;
	final int index;
	
	AlertCallbackTask(AlertClickListener l, int act, int id){
		listener = l;
		action = act;
		index = id;
	}
	
	/**
	 * -1 and -3 equal DialogInterface.BUTTON_POSITIVE and BUTTON_NEUTRAL, the two buttons
	 * AlertViewTask adds.
	 */
	public void run() {
		
		if(action==-1){
			CommonUtils.callLuaOnAlertViewCanceled(index);
			
		}else if(action==-3){
			CommonUtils.callLuaSendReport(index);
		}
	}		
}
