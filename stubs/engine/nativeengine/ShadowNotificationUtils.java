/*
 * Engine stand-in for the native methods of NotificationUtils (see NativeEngine).
 */
package nativeengine;

import com.minelor.engine.utils.notification.NotificationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NotificationUtils.class)
public class ShadowNotificationUtils {
	@Implementation
	protected static void initJNI() {
		NativeEngine.record("NotificationUtils.initJNI");
	}

	@Implementation
	protected static void releaseJNI() {
		NativeEngine.record("NotificationUtils.releaseJNI");
	}
}
