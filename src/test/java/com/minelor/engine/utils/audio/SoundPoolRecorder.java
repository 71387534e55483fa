/*
 * Replaces Robolectric's SoundPool shadow methods for stop, pause, resume, unload, autoPause and
 * autoResume with ones that only append a text entry to one static list. Every shadowed pool
 * shares that list, and nothing in this class clears it.
 */
package com.minelor.engine.utils.audio;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's SoundPool, which also keeps the stream calls that it leaves to the device.
 */
@Implements(SoundPool.class)
public class SoundPoolRecorder extends ShadowSoundPool {
	/**
	 * Each entry is the call name, plus a space and the id where one is passed. For example,
	 * pause(5) adds "pause 5" and autoPause() adds "autoPause".
	 */
	static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected void stop(int streamId) {
		calls.add("stop " + streamId);
	}

	@Implementation
	protected void pause(int streamId) {
		calls.add("pause " + streamId);
	}

	@Implementation
	protected void resume(int streamId) {
		calls.add("resume " + streamId);
	}

	@Implementation
	protected boolean unload(int soundId) {
		calls.add("unload " + soundId);
		// Reports every unload as successful, whatever the id.
		return true;
	}

	@Implementation
	protected void autoPause() {
		calls.add("autoPause");
	}

	@Implementation
	protected void autoResume() {
		calls.add("autoResume");
	}
}
