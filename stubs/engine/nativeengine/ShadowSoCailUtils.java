/*
 * Engine stand-in for the native sign-in callbacks of SoCailUtils (see NativeEngine).
 */
package nativeengine;

import com.minelor.engine.utils.socail.SoCailUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoCailUtils.class)
public class ShadowSoCailUtils {
	@Implementation
	protected static void onGoogleGameConnected(boolean connected) {
		NativeEngine.record("SoCailUtils.onGoogleGameConnected", connected);
	}

	@Implementation
	protected static void onFBLoginSucess(boolean success, String userId, String token, String userName,
			String account) {
		NativeEngine.record("SoCailUtils.onFBLoginSucess", success, userId, token, userName, account);
	}
}
