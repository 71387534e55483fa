/*
 * Delivers a GCM registration id to the Unity object swf2D as the value of a PUSH_TOKEN command.
 */
package com.minelor.engine.google.gcm;

import com.unity3d.player.UnityPlayer;

final class SendTokenTask implements Runnable {
	final String regId;

	SendTokenTask(String regId) {
		this.regId = regId;
	}

	@Override
	public void run() {
		String COMMAND = "CALLLUA+++++PUSH_TOKEN";
		UnityPlayer.UnitySendMessage("swf2D", "OnCommandFromJava", COMMAND + "=====" + this.regId);
	}
}
