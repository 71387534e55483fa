/*
 * Sends the Unity object swf2D the PUSH_TOKEN command with nothing after its separator.
 */
package com.minelor.engine.google.gcm;

import com.unity3d.player.UnityPlayer;

final class ClearTokenTask implements Runnable {
	@Override
	public void run() {
		String COMMAND = "CALLLUA+++++PUSH_TOKEN";
		UnityPlayer.UnitySendMessage("swf2D", "OnCommandFromJava", COMMAND + "=====");
	}
}
