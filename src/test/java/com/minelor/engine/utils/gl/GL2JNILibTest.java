/*
 * Checks GL2JNILib's bridge to the engine: the paths passed through setPaths, reading classpath
 * resources, keeping GL view settings, and relaying accelerometer readings. The engine's recorded
 * calls are read back through engine(name), and the accelerometer test uses Robolectric's sensor
 * manager shadow.
 */
package com.minelor.engine.utils.gl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;

import com.minelor.GameHarness;
import com.minelor.engine.utils.system.DeviceInfo;

import nativeengine.NativeEngine;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GL2JNILibTest extends GameHarness {

	/**
	 * Gives the arguments of the most recent setPaths call, and fails with an index error if none
	 * was made.
	 */
	private static Object[] lastSetPaths() {
		List<NativeEngine.Call> calls = engine("GL2JNILib.setPaths");
		return calls.get(calls.size() - 1).args;
	}

	@Test
	public void theDataPathPointsIntoTheObbFileWhenThereIsOne() throws Exception {
		// With no expansion file, the start-up call passes the external directory, the cache
		// directory and an empty data path.
		assertArrayEquals(new Object[] {DeviceInfo.getExternalDir(), DeviceInfo.getExternalCacheDir(), ""},
				lastSetPaths());

		// Once the main obb file exists, calling setupPaths again makes the data path that file's
		// canonical path followed by !/minelor_game.
		File obb = new File(Environment.getExternalStorageDirectory(),
				"Android/obb/com.minelor.reignofwar/main.1.com.minelor.reignofwar.obb");
		obb.getParentFile().mkdirs();
		obb.createNewFile();
		GL2JNILib.setupPaths();
		assertEquals(obb.getCanonicalPath() + "!/minelor_game", lastSetPaths()[2]);
	}

	@Test
	public void getResourceReadsAClasspathResource() throws Exception {
		byte[] expected = Files.readAllBytes(Paths.get(getClass().getResource("/robolectric.properties").toURI()));
		// A leading ./ is accepted and reads the same resource as /. A missing resource gives null
		// rather than an exception.
		assertTrue(Arrays.equals(expected, GL2JNILib.getResource("./robolectric.properties")));
		assertNull(GL2JNILib.getResource("/no-such-resource"));
	}

	@Test
	public void setViewSettingsKeepsTheValues() {
		GL2JNILib.setViewSettings(24, 8, 1, 2, 3);
		assertEquals(24, GL2JNILib.mPixelSize);
		assertEquals(8, GL2JNILib.mDepthSize);
		assertEquals(1, GL2JNILib.mStencilSize);
		assertEquals(2, GL2JNILib.mCSAA);
		assertEquals(3, GL2JNILib.mDepthNonLinear);
	}

	@Test
	public void theAccelerometerFeedsTheEngineWhileEnabled() {
		SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sensors);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadow.addSensor(accelerometer);

		// Enabling registers the game activity itself as the sensor listener. Each reading then
		// goes to the engine as three floats.
		GL2JNILib.enableAccelerometer(true, 0.05f);
		assertTrue(shadow.hasListener(game));
		shadow.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {1f, 2f, 9.8f}).build());
		assertArrayEquals(new Object[] {1f, 2f, 9.8f}, engine("GL2JNILib.accelerometerEvent").get(0).args);

		// Disabling unregisters the activity.
		GL2JNILib.enableAccelerometer(false, 0.05f);
		assertFalse(shadow.hasListener(game));
	}
}
