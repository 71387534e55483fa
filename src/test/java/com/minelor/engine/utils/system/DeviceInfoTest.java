/*
 * Checks DeviceInfo's screen width, height and scales against a design size picked by aspect
 * ratio, and checks the package details and the external directories it creates. Each qualifier
 * sets the screen in dp at mdpi, where one dp is one pixel.
 */
package com.minelor.engine.utils.system;

import com.minelor.GameHarness;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DeviceInfoTest extends GameHarness {

	/**
	 * The scales are floats, compared within 0.0001.
	 */
	private static void assertScreen(int width, int height, float scaleX, float scaleY) {
		assertEquals(width, DeviceInfo.getScreenWidth());
		assertEquals(height, DeviceInfo.getScreenHeight());
		assertEquals(scaleX, DeviceInfo.getScaleX(), 0.0001f);
		assertEquals(scaleY, DeviceInfo.getScaleY(), 0.0001f);
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi")
	public void aLongScreenIsDesignedAt640x1136() {
		// A 9:16 screen uses the 640x1136 design, so the x scale is 720/640 = 1.125 and the y
		// scale is 1280/1136, about 1.127.
		assertScreen(720, 1280, 720 / 640f, 1280 / 1136f);
	}

	@Test
	@Config(qualifiers = "w960dp-h1440dp-mdpi")
	public void aMiddleScreenIsDesignedAt640x960() {
		// A 2:3 screen uses 640x960, so both scales are 960/640 = 1440/960 = 1.5.
		assertScreen(960, 1440, 1.5f, 1.5f);
	}

	@Test
	@Config(qualifiers = "w1536dp-h2048dp-mdpi")
	public void aSquareScreenIsDesignedAt768x1024() {
		// A 3:4 screen uses 768x1024, so both scales are 2.
		assertScreen(1536, 2048, 2f, 2f);
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
	public void aLandscapeScreenIsMeasuredWithTheShorterSideAsWidth() {
		// In landscape the shorter side is still taken as the width, so the result matches the
		// 720x1280 portrait case.
		assertScreen(720, 1280, 720 / 640f, 1280 / 1136f);
	}

	@Test
	public void readsThePackageAndMakesTheStorageDirs() {
		assertEquals("1.0", DeviceInfo.getVersionName());
		assertEquals("com.minelor.reignofwar", DeviceInfo.getPackageName());
		assertEquals("Strategy Game", DeviceInfo.getAppName());
		assertTrue(DeviceInfo.getExternalDir().endsWith("/minelor_game"));
		assertTrue(DeviceInfo.getExternalCacheDir().endsWith("/minelor_game_cache"));
		assertTrue(new File(DeviceInfo.getExternalDir()).isDirectory());
		assertTrue(new File(DeviceInfo.getExternalCacheDir()).isDirectory());
		// 32 lowercase hex characters, the form of an MD5 digest.
		assertTrue(DeviceInfo.getDeviceIdHash().matches("[0-9a-f]{32}"));
	}
}
