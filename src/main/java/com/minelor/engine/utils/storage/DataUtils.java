/*
 * Manages the game's on-device data: it extracts a bundled zip asset into a native directory,
 * deletes cached files on external storage, measures free space, and reads and writes the
 * preferences store. initPreferences must run first, because initState loads sharedPrefs and
 * prefsEditor, and every put method commits through that editor; before it, or after reset, those
 * calls throw NullPointerException. isVersionUpgraded stores the installed version code in a
 * static field, and unzipAssets later saves it under KEY_CURRENT_VERSION_CODE next to
 * KEY_HAS_UNZIP_DATA. initPreferences reads those two keys to detect a first run and to seed
 * default settings.
 */
package com.minelor.engine.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.common.LocaleUtils;
import com.minelor.engine.utils.system.DeviceInfo;
import com.minelor.engine.utils.system.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DataUtils {
	public static String dataPath = "";
	private static SharedPreferences sharedPrefs;
	private static SharedPreferences.Editor prefsEditor;
	/**
	 * Filled by isVersionUpgraded; stays 0 if that has not run or the package lookup failed, and
	 * unzipAssets then saves 0.
	 */
	private static int currentVersionCode = 0;
	private static boolean firstRun = false;

	public static SharedPreferences getSharedPrefs() {
		return sharedPrefs;
	}
	
	public static void unzipAssets(Context context, String nativePath, boolean forceCopyAssets) throws IOException {

		// Builds the expansion file name from the app version code and package name; in this
		// method the path built from it is only logged.
		String zipFile = "main." + GameActivity.gameActivity.getAppVersionCode() + "." + context.getPackageName() + ".obb";
		{
			String packageName = context.getPackageName();
			String expansionFilePath = Environment.getExternalStorageDirectory().getCanonicalPath() +"/Android/obb/" + packageName + "/" + zipFile;
			LogUtils.logDebug("dev", "expansiobFileDir=" + expansionFilePath);
		}
		
		String assetsName = "tap4funnlua.zip";
		if(assetsName != null){
			// Clears the cache first, keeping only LOGININFO.tfl, and sets the flag to false
			// before extracting, so an extraction that throws midway leaves the flag false and
			// initPreferences seeds defaults again on the next start.
			clearCachedData(true);
			putBoolean("KEY_HAS_UNZIP_DATA", false);
			InputStream inputStream = context.getAssets().open(assetsName);
			// Stream chain: the asset feeds an Adler32 checksum stream, then a buffer, then zip
			// decoding, so each read pulls through all three.
			CheckedInputStream checkedInputStream = new CheckedInputStream(inputStream, new Adler32());
			BufferedInputStream bufferedIn = new BufferedInputStream(checkedInputStream);
			ZipInputStream zipIn = new ZipInputStream(bufferedIn);
			// One 20,480-byte buffer is reused for every entry.
			byte[] readContent = new byte[10 * 2048];
			while (true) {
				ZipEntry entry = zipIn.getNextEntry();
				if (entry == null) {
					break;
				}
				if (entry.isDirectory()) {
					File fileDir = new File(nativePath + File.separator + entry.getName());
					// Unless forceCopyAssets is set, entries that already exist on disk are
					// skipped and never overwritten.
					if (!forceCopyAssets && fileDir.exists()) {
						continue;
					} else {
						// mkdir creates only the last path level, so it relies on the parent
						// directory already existing.
						fileDir.mkdir();
					}
				} else {
					File targetFile = new File(nativePath + File.separator + entry.getName());
	
					if (!forceCopyAssets && targetFile.exists()) {
						continue;
					}
	
					// Creates any missing parent directories, because a file entry can arrive
					// before the entry for its directory.
					if (!targetFile.getParentFile().exists()) {
						targetFile.getParentFile().mkdirs();
					}
	
					targetFile.createNewFile();
					FileOutputStream fo = new FileOutputStream(targetFile);
					CheckedOutputStream checkedOutputStream = new CheckedOutputStream(fo, new Adler32());
					OutputStream fileout = new BufferedOutputStream(checkedOutputStream);
					int count;
					// zipIn.read returns only the current entry's bytes and returns -1 at the end
					// of that entry, which ends this loop.
					while ((count = zipIn.read(readContent)) > 0) {
						fileout.write(readContent, 0, count);
					}
					fileout.close();
				}
			}
			zipIn.close();
			// These keys are written only after every entry has been processed, so together they
			// mark a completed extraction for this version.
			putBoolean("KEY_HAS_UNZIP_DATA", true);
			putInt("KEY_CURRENT_VERSION_CODE", currentVersionCode);
			
			File dir = new File(dataPath + "/expressOver");
			if (!dir.exists())
				dir.mkdirs();
		}
	}

	/**
	 * Delete recursively
	 * 
	 * @param dirName
	 *            Directory name
	 */
	private static void deleteRecursive(String dirName) {
		// Deletes depth-first: children go before their directory, because File.delete fails on a
		// directory that is not empty.
		File currDir = new File(dirName);
		if (currDir.exists()) {
			if (currDir.isDirectory()) {
				File[] files = currDir.listFiles();
				if (files.length == 0) {
					LogUtils.logDebug("DataUtils", "delete directory: " + currDir.getPath());
					currDir.delete();
				} else {
					for (int i = 0; i < files.length; i++) {
						deleteRecursive(files[i].getAbsolutePath());
					}
					LogUtils.logDebug("DataUtils", "delete directory: " + currDir.getPath());
					currDir.delete();
				}
			} else {
				LogUtils.logDebug("DataUtils", "delete file: " + currDir.getPath());
				currDir.delete();
			}
		} else {
			LogUtils.logDebug("DataUtils", "delete file does not exist: " + dirName);
		}
	}

	public static void putInt(String key, int value) {
		prefsEditor.putInt(key, value);
		prefsEditor.commit();
	}
	
	public static void putString(String key, String value) {
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}
	
	public static void putBoolean(String key, boolean value) {
		prefsEditor.putBoolean(key, value);
		prefsEditor.commit();
	}

	/**
	 * Delete files recursively except for the named files.
	 * Directories themselves are not deleted.
	 * 
	 * @param dirName
	 *            Directory path
	 * @param reserveFileNameArray
	 *            File names to keep
	 *            ["xxx", "yyy"]
	 */
	private static void deleteRecursiveExcept(String dirName, String[] reserveFileNameArray) {
		// Unlike deleteRecursive, this never deletes a directory, so the tree's directory
		// structure survives.
		File currDir = new File(dirName);
		if (currDir.exists()) {
			if (currDir.isDirectory()) {
				File[] files = currDir.listFiles();
				if (files.length == 0) {
					LogUtils.logDebug("DataUtils", "delete directory: " + currDir.getPath());
				} else {
					for (int i = 0; i < files.length; i++) {
						deleteRecursiveExcept(files[i].getAbsolutePath(), reserveFileNameArray);
					}
					LogUtils.logDebug("DataUtils", "delete directory: " + currDir.getPath());
				}
			} else {
				LogUtils.logDebug("DataUtils", "delete file: " + currDir.getPath());
				boolean needDelete = true;
				for (int i = 0; i < reserveFileNameArray.length; ++i) {
					// Matches on the bare file name at any depth, case-sensitively, so
					// a/LOGININFO.tfl and b/LOGININFO.tfl are both kept.
					if (currDir.getName().compareTo(reserveFileNameArray[i]) == 0) {
						LogUtils.logDebug("DataUtils", "skip delete file: " + currDir.getPath());
						needDelete = false;
					}
				}
				if (needDelete) {
					currDir.delete();
				}
			}
		} else {
			LogUtils.logDebug("DataUtils", "delete file does not exist: " + dirName);
		}
	}

	public static void clearCachedData(boolean clearUserInfo) {
		String strSDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		// Any exception is logged and swallowed, so a partial deletion does not stop the caller,
		// such as unzipAssets.
		try {
			deleteRecursive(strSDCardPath + DeviceInfo.externalDirSuffix);
			if (clearUserInfo) {
				// Files kept when clearing the cache directory
				String[] reserveFileNameArray = new String[] {"LOGININFO.tfl",};
				deleteRecursiveExcept(strSDCardPath + DeviceInfo.externalCacheDirSuffix, reserveFileNameArray);
			}
		} catch (Exception e) {
			LogUtils.logError("DataUtils", e);
		}
	}

	/**
	 * If there is enough space left in the external storage
	 * the function will return true, otherwise false
	 * 
	 * @param extraSpace
	 *            the extra space in bytes need to reserve after installing the supplemental files
	 */
	public static boolean hasEnoughSpace(long extraSpace) {
		// 50 * 1024 * 1024 = 52,428,800 bytes. The check passes when free bytes >= that plus
		// extraSpace; an extraSpace of 10 MB raises the bar to 60 MB.
		final long minFreeSpaceNeeded = 50 * 1024 * 1024;
		// getStorageSizes reports 0 free bytes when storage is not mounted, so the check then
		// fails for any non-negative extraSpace.
		return getStorageSizes()[1] >= minFreeSpaceNeeded + extraSpace;
	}

	public static void initPreferences() {
		initState();
		// -1 means the key was never written, i.e. no extraction has completed and saved a version
		// code.
		if (getSharedPrefs().getInt("KEY_CURRENT_VERSION_CODE", -1) == -1) {
			firstRun = true;
		}

		// Seeds default settings whenever the unzip flag is false, including after an interrupted
		// extraction, and writes them in a single commit.
		if (!sharedPrefs.getBoolean("KEY_HAS_UNZIP_DATA", false)) {
			prefsEditor.putBoolean("BUILD", true);
			prefsEditor.putBoolean("COMBAT", true);
			prefsEditor.putString("KEY_USER_SET_LANGUAGE", getDefaultLanguage());
			prefsEditor.commit();
		}
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		// Only the exact MEDIA_MOUNTED state counts; read-only mounts return false.
		if (state.compareTo(Environment.MEDIA_MOUNTED) == 0) {
			return true;
		}

		return false;
	}

	/**
	 * Checks if there is at least 50 MB of space left
	 * in the external storage
	 * 
	 * @return [True] there is at least 50 MB of space
	 *         left [False] there is less than 50 MB of
	 *         space left in the external storage
	 */
	public static boolean hasFreeSpace() {
		return hasEnoughSpace(0);
	}

	/**
	 * 
	 * @return Index 0 contains Total storage, Index 1 available storage
	 */
	public static long[] getStorageSizes() {
		long[] sizes = new long[2];

		sizes[0] = 0;
		sizes[1] = 0;

		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			long availBlocks = stat.getAvailableBlocks();
			// Sizes are block count times block size in long arithmetic; for example, 1,000,000
			// blocks of 4096 bytes gives 4,096,000,000 bytes, which would overflow an int.
			sizes[0] = totalBlocks * blockSize;
			sizes[1] = availBlocks * blockSize;
		}

		return sizes;
	}

	public static boolean isVersionUpgraded() {
		boolean isVersionUpgraded = false;

		PackageManager manager = GameActivity.gameActivity.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(GameActivity.gameActivity.getPackageName(), 0);
			currentVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.logError("DataUtils", e);
		}

		// On first run the stored value is -1, which is below any installed version code, so this
		// returns true; stored 5 against installed 6 returns true, and equal codes return false.
		int preVersionCode = getSharedPrefs().getInt("KEY_CURRENT_VERSION_CODE", -1);

		if (preVersionCode < currentVersionCode) {
			isVersionUpgraded = true;
		}

		return isVersionUpgraded;
	}

	public static String getDefaultLanguage() {
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		return LocaleUtils.toLocaleCode(language);
	}

	public static String getCurrentLanguageCode() {
		// Falls back to the system locale's code when the user never chose a language.
		String result = sharedPrefs.getString("KEY_USER_SET_LANGUAGE", getDefaultLanguage());
		LogUtils.logInfo("DataUtils", "getCurrentLanguageCode: " + result);
		return result;
	}

	public static void reset() {
		// Afterwards every put method and getCurrentLanguageCode throw until initPreferences runs
		// again.
		sharedPrefs = null;
		prefsEditor = null;
	}

	private static void initState() {
		// This is the same directory that clearCachedData deletes through externalDirSuffix.
		dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + DeviceInfo.externalDirSuffix;

		sharedPrefs = GameActivity.gameActivity.getSharedPreferences(GameActivity.gameActivity.getSharedPreferenceName(), Context.MODE_PRIVATE);
		prefsEditor = sharedPrefs.edit();
	}
}
