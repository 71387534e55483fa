/*
 * Engine stand-in for the native method of NetUtils (see NativeEngine): fuck() hands out the
 * stand-in engine's default password.
 */
package nativeengine;

import com.minelor.engine.utils.network.NetUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NetUtils.class)
public class ShadowNetUtils {
	@Implementation
	protected static String fuck() {
		NativeEngine.record("NetUtils.fuck");
		return NativeEngine.DEFAULT_PASSWORD;
	}
}
