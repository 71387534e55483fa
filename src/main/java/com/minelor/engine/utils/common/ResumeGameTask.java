/*
 * Calls the native resume callback; resumeGame posts it to the GL side.
 */
package com.minelor.engine.utils.common;

final class ResumeGameTask implements Runnable
{
	ResumeGameTask(){
	}

	@Override
	public void run() {
		CommonUtils.callLuaOnResume();
	}
}
