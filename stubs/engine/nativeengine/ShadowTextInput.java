/*
 * Engine stand-in for the native methods of TextInput (see NativeEngine). The engine takes every
 * edit, so jniChangeCharacter answers true.
 */
package nativeengine;

import com.minelor.engine.utils.input.TextInput;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(TextInput.class)
public class ShadowTextInput {
	@RealObject
	private TextInput input;

	@Implementation
	protected static void initJNI() {
		NativeEngine.record("TextInput.initJNI");
	}

	@Implementation
	protected static void releaseJNI() {
		NativeEngine.record("TextInput.releaseJNI");
	}

	@Implementation
	protected void jniEndEditing() {
		NativeEngine.record("TextInput.jniEndEditing", input.getInputName());
	}

	@Implementation
	protected void jniBeginEditing() {
		NativeEngine.record("TextInput.jniBeginEditing", input.getInputName());
	}

	@Implementation
	protected boolean jniChangeCharacter(String value, int position, int range) {
		NativeEngine.record("TextInput.jniChangeCharacter", value, position, range);
		return true;
	}

	@Implementation
	protected void jniDidChange() {
		NativeEngine.record("TextInput.jniDidChange", input.getInputName());
	}

	@Implementation
	protected void jniNotifyKeyboardHidden() {
		NativeEngine.record("TextInput.jniNotifyKeyboardHidden", input.getInputName());
	}

	@Implementation
	protected void jniSendMessage() {
		NativeEngine.record("TextInput.jniSendMessage", input.getInputName());
	}
}
