/*
 * Engine stand-in for the native methods of GL2JNILib (see NativeEngine).
 */
package nativeengine;

import com.minelor.engine.utils.gl.GL2JNILib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GL2JNILib.class)
public class ShadowGL2JNILib {
	@Implementation
	protected static void init() {
		NativeEngine.record("GL2JNILib.init");
	}

	@Implementation
	protected static void initGL() {
		NativeEngine.record("GL2JNILib.initGL");
	}

	@Implementation
	protected static void resize(int width, int height) {
		NativeEngine.record("GL2JNILib.resize", width, height);
	}

	@Implementation
	protected static void step() {
		NativeEngine.record("GL2JNILib.step");
	}

	@Implementation
	protected static void destroy() {
		NativeEngine.record("GL2JNILib.destroy");
	}

	@Implementation
	protected static void stateChanged(boolean active) {
		NativeEngine.record("GL2JNILib.stateChanged", active);
	}

	@Implementation
	protected static void accelerometerEvent(float x, float y, float z) {
		NativeEngine.record("GL2JNILib.accelerometerEvent", x, y, z);
	}

	@Implementation
	protected static void orientationChanged(int orientation) {
		NativeEngine.record("GL2JNILib.orientationChanged", orientation);
	}

	@Implementation
	protected static void setPaths(String intPath, String extPath, String dataPath) {
		NativeEngine.record("GL2JNILib.setPaths", intPath, extPath, dataPath);
	}

	@Implementation
	protected static int getNumExtraContext() {
		NativeEngine.record("GL2JNILib.getNumExtraContext");
		return 0;
	}

	@Implementation
	protected static void setNumExtraContext(int num) {
		NativeEngine.record("GL2JNILib.setNumExtraContext", num);
	}

	@Implementation
	protected static void touchEvent(int what, int event, int x, int y) {
		NativeEngine.record("GL2JNILib.touchEvent", what, event, x, y);
	}

	@Implementation
	protected static void getViewSettings() {
		NativeEngine.record("GL2JNILib.getViewSettings");
	}
}
