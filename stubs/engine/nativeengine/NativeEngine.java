/*
 * Stand-in for the game's native engine, which this build has no library of: the shadows beside
 * this class take its native methods, print each call as "[engine] Class.method(args)" and keep it
 * here for tests to read.
 */
package nativeengine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NativeEngine {
	/** The password that the stand-in engine hands out as its default (NetUtils.fuck()). */
	public static final String DEFAULT_PASSWORD = "stand-in-engine-password";

	public static final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());

	public static final class Call {
		public final String name;
		public final Object[] args;

		Call(String name, Object[] args) {
			this.name = name;
			this.args = args;
		}

		@Override
		public String toString() {
			StringBuilder text = new StringBuilder(name).append('(');
			for (int i = 0; i < args.length; i++) {
				Object arg = args[i];
				text.append(i > 0 ? ", " : "").append(arg instanceof byte[] ? "byte[" + ((byte[]) arg).length + "]" : arg);
			}
			return text.append(')').toString();
		}
	}

	static void record(String name, Object... args) {
		Call call = new Call(name, args);
		calls.add(call);
		System.out.println("[engine] " + call);
	}

	/** The calls of one method, e.g. "TextInput.jniDidChange", in the order they came. */
	public static List<Call> named(String name) {
		List<Call> found = new ArrayList<Call>();
		synchronized (calls) {
			for (Call call : calls) {
				if (call.name.equals(name)) {
					found.add(call);
				}
			}
		}
		return found;
	}
}
