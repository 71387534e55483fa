/*
 * Engine stand-in for the native methods of AudioEngine (see NativeEngine).
 */
package nativeengine;

import com.minelor.engine.utils.audio.AudioEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AudioEngine.class)
public class ShadowAudioEngine {
	@Implementation
	protected static void initJNI() {
		NativeEngine.record("AudioEngine.initJNI");
	}

	@Implementation
	protected static void releaseJNI() {
		NativeEngine.record("AudioEngine.releaseJNI");
	}
}
