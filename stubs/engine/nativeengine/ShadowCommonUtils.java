/*
 * Engine stand-in for the native methods of CommonUtils (see NativeEngine). backKeyPressed answers
 * false: the stand-in engine takes no Back itself.
 */
package nativeengine;

import com.minelor.engine.utils.common.CommonUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CommonUtils.class)
public class ShadowCommonUtils {
	@Implementation
	protected static void initJNI() {
		NativeEngine.record("CommonUtils.initJNI");
	}

	@Implementation
	protected static void releaseJNI() {
		NativeEngine.record("CommonUtils.releaseJNI");
	}

	@Implementation
	protected static void callLuaOnAlertViewCanceled(int typeId) {
		NativeEngine.record("CommonUtils.callLuaOnAlertViewCanceled", typeId);
	}

	@Implementation
	protected static void callLuaSendReport(int typeId) {
		NativeEngine.record("CommonUtils.callLuaSendReport", typeId);
	}

	@Implementation
	protected static void callLuaOnPause() {
		NativeEngine.record("CommonUtils.callLuaOnPause");
	}

	@Implementation
	protected static void callLuaOnResume() {
		NativeEngine.record("CommonUtils.callLuaOnResume");
	}

	@Implementation
	protected static boolean backKeyPressed() {
		NativeEngine.record("CommonUtils.backKeyPressed");
		return false;
	}

	@Implementation
	protected static void callLuaHandleWebViewURL(String url) {
		NativeEngine.record("CommonUtils.callLuaHandleWebViewURL", url);
	}
}
