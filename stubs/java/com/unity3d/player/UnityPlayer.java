/*
 * Stand-in for Unity's player, the engine host that this build cannot have: UnitySendMessage
 * prints "[unity] object.method(message)" and keeps the message for tests to read.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	public static void UnitySendMessage(String object, String method, String message) {
		messages.add(message);
		System.out.println("[unity] " + object + "." + method + "(" + message + ")");
	}
}
