/*
 * Engine stand-in for the native methods of VideoEngine (see NativeEngine).
 */
package nativeengine;

import com.minelor.engine.utils.video.VideoEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoEngine.class)
public class ShadowVideoEngine {
	@Implementation
	protected static void initJNI() {
		NativeEngine.record("VideoEngine.initJNI");
	}

	@Implementation
	protected static void releaseJNI() {
		NativeEngine.record("VideoEngine.releaseJNI");
	}
}
