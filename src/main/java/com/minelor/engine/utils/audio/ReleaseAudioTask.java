/*
 * Runs the native audio release when posted to a game thread.
 */
package com.minelor.engine.utils.audio;

final class ReleaseAudioTask implements Runnable {
	@Override
	public void run() {
		AudioEngine.releaseJNI();
	}
}
