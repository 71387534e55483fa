/*
 * Stand-in for Fabric, the crash reporting SDK, which this build cannot have: it keeps the kits it
 * is given and reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
	public static final List<Object> kits = new ArrayList<Object>();

	public static void with(Context context, Object... kits) {
		Fabric.kits.addAll(Arrays.asList(kits));
	}
}
