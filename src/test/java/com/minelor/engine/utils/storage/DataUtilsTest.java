/*
 * Tests DataUtils, which keeps the game's preferences and data files. initPreferences restores the
 * default values whenever "KEY_HAS_UNZIP_DATA" is false. The tests also cover version-upgrade
 * detection, asset unzipping with and without force, and cache clearing that spares
 * "LOGININFO.tfl". The last test checks the free-space checks, whose limit is 50 MB plus any extra
 * space asked for.
 */
package com.minelor.engine.utils.storage;

import android.os.Environment;

import com.minelor.GameHarness;
import com.minelor.engine.utils.system.DeviceInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DataUtilsTest extends GameHarness {

	/**
	 * Creates any missing parent directories and overwrites the file.
	 */
	private static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			writer.write(text);
		}
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void defaultsAreRewrittenUntilAnUnzip() {
		// In the harness's starting state, initPreferences leaves a value the user set untouched.
		DataUtils.putBoolean("BUILD", false);
		DataUtils.initPreferences();
		assertFalse(DataUtils.getSharedPrefs().getBoolean("BUILD", true));

		// With the unzip flag cleared, initPreferences writes the defaults again: "BUILD" goes
		// back to true, and the stored "fr" gives way to the device's "en".
		DataUtils.putBoolean("KEY_HAS_UNZIP_DATA", false);
		DataUtils.putString("KEY_USER_SET_LANGUAGE", "fr");
		DataUtils.initPreferences();
		assertTrue(DataUtils.getSharedPrefs().getBoolean("BUILD", false));
		assertEquals("en", DataUtils.getCurrentLanguageCode());
	}

	@Test
	public void currentLanguageIsTheStoredOneOrTheDevices() {
		DataUtils.putString("KEY_USER_SET_LANGUAGE", "ja");
		assertEquals("ja", DataUtils.getCurrentLanguageCode());
		DataUtils.getSharedPrefs().edit().remove("KEY_USER_SET_LANGUAGE").commit();
		// Once no language is stored, the code comes from the device locale.
		assertEquals("en", DataUtils.getCurrentLanguageCode());
	}

	@Test
	public void anOlderStoredVersionIsAnUpgrade() {
		// A fresh install does not count as an upgrade; a stored version code of 0 is below the
		// app's, so it does.
		assertFalse(DataUtils.isVersionUpgraded());
		DataUtils.putInt("KEY_CURRENT_VERSION_CODE", 0);
		assertTrue(DataUtils.isVersionUpgraded());
	}

	@Test
	public void unzipKeepsExistingFilesUnlessForced() throws IOException {
		File target = new File(game.getFilesDir(), "scripts");
		File readme = new File(target, "readme.txt");
		write(readme, "mine");

		// Without force, a file already in the target is kept as it is.
		DataUtils.unzipAssets(game, target.getPath(), false);
		assertEquals("mine", read(readme));

		// With force, the asset's text replaces the file, and an "expressOver" directory is also
		// made under dataPath.
		DataUtils.unzipAssets(game, target.getPath(), true);
		assertTrue(read(readme).startsWith("Placeholder"));
		assertTrue(new File(DataUtils.dataPath, "expressOver").isDirectory());
	}

	@Test
	public void clearingKeepsTheLoginInfoAlone() throws IOException {
		File data = new File(DataUtils.dataPath, "readme.txt");
		File cache = new File(DeviceInfo.getExternalCacheDir());
		File login = new File(cache, "LOGININFO.tfl");
		File other = new File(cache, "sub/other.tfl");
		write(login, "user");
		write(other, "x");

		// false clears dataPath only; true also clears the external cache, including subfolders,
		// but keeps the login file and its contents.
		DataUtils.clearCachedData(false);
		assertFalse(data.exists());
		assertTrue(other.exists());

		DataUtils.clearCachedData(true);
		assertFalse(other.exists());
		assertEquals("user", read(login));
	}

	@Test
	public void enoughSpaceIs50MegabytesPlusTheExtraSpace() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// ShadowStatFs counts blocks of 4096 bytes: 10240 of them are 40 MB, 15360 are 60 MB.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 10240, 10240);
		// 40 MB free is below the 50 MB floor.
		assertFalse(DataUtils.hasFreeSpace());
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 15360, 15360);
		// 60 MB free is exactly 50 MB plus the 10 MB asked for, and one byte more fails, so the
		// limit is inclusive.
		assertTrue(DataUtils.hasEnoughSpace(10 * 1024 * 1024));
		assertFalse(DataUtils.hasEnoughSpace(10 * 1024 * 1024 + 1));
	}
}
