/*
 * Engine stand-in for the native methods of ExtHttpConnection (see NativeEngine).
 */
package nativeengine;

import com.minelor.engine.utils.network.ExtHttpConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ExtHttpConnection.class)
public class ShadowExtHttpConnection {
	@Implementation
	protected static void initJNI() {
		NativeEngine.record("ExtHttpConnection.initJNI");
	}

	@Implementation
	protected void jniCallLuaBinaryCallback(int code, byte[] data) {
		NativeEngine.record("ExtHttpConnection.jniCallLuaBinaryCallback", code, data);
	}

	@Implementation
	protected void jniCallLuaDownloadCallback(int code, String path) {
		NativeEngine.record("ExtHttpConnection.jniCallLuaDownloadCallback", code, path);
	}

	@Implementation
	protected void jniCallLuaErrorCallback(int code, String message) {
		NativeEngine.record("ExtHttpConnection.jniCallLuaErrorCallback", code, message);
	}

	@Implementation
	protected void jniCallLuaJsonCallback(int code, String json) {
		NativeEngine.record("ExtHttpConnection.jniCallLuaJsonCallback", code, json);
	}

	@Implementation
	protected void jniCallLuaProgressCallback(float percent, byte[] data) {
		NativeEngine.record("ExtHttpConnection.jniCallLuaProgressCallback", percent, data);
	}

	@Implementation
	protected void jniCallLuaTextCallback(int code, String text) {
		NativeEngine.record("ExtHttpConnection.jniCallLuaTextCallback", code, text);
	}

	@Implementation
	protected void jniLuaLError(String message) {
		NativeEngine.record("ExtHttpConnection.jniLuaLError", message);
	}
}
