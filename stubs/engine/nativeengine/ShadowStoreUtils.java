/*
 * Engine stand-in for the native methods of StoreUtils (see NativeEngine).
 */
package nativeengine;

import com.minelor.engine.utils.store.StoreUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(StoreUtils.class)
public class ShadowStoreUtils {
	@Implementation
	protected static void initJNI() {
		NativeEngine.record("StoreUtils.initJNI");
	}

	@Implementation
	protected static void releaseJNI() {
		NativeEngine.record("StoreUtils.releaseJNI");
	}

	@Implementation
	protected static void transactionFailed(boolean failed) {
		NativeEngine.record("StoreUtils.transactionFailed", failed);
	}

	@Implementation
	protected static void verifyPurchase(String password, String signedData, String signature) {
		NativeEngine.record("StoreUtils.verifyPurchase", password, signedData, signature);
	}
}
