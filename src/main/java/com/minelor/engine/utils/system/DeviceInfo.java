/*
 * Gathers device, display, memory, locale, package and storage facts once, when init builds the
 * singleton, and exposes them through static getters. The constructor obtains the activity and
 * connectivity managers and then runs the readers in a fixed order. Each reader fills its own
 * fields from the Android framework, /proc, sysfs or the running GameActivity. The advertising ID
 * is the exception: collectHardwareInfo starts a thread through AdIdRunnable that calls
 * fetchAdvertisingId, so getAdvertisingId may return an empty string until that thread finishes.
 * release drops the singleton, after which init must run again before the getters are used.
 */
package com.minelor.engine.utils.system;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.minelor.engine.GameActivity;
import com.minelor.engine.R;
import com.minelor.engine.utils.storage.DataUtils;
import com.minelor.engine.utils.network.NetUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Compute as many device value as we can.
 * */
public class DeviceInfo {

	/**
	 * Set by init and cleared by release; every static getter except getScreenWidth and
	 * getScreenHeight reads it without a null check, so init must come first.
	 */
	private static DeviceInfo instance = null;

	/**
	 * Appended to the external storage root in createStorageDirs; changes made after init have no
	 * effect on the stored paths.
	 */
	public static String externalDirSuffix = "";
	public static String externalCacheDirSuffix = "";

	//Screen pixel width
	private int screenWidth;
	
	//Screen pixel height
	private int screenHeight;
	
	//Screen system manager
	private ActivityManager activityManager = null;
	private ConnectivityManager connectivityManager = null;

	//client screen width and height
	private float designWidth = 960;
	private float designHeight = 640;
	
	//Operating system version
	private String osVersion = "";

	//Description
	private String deviceDescription = "";

	/**
	 * Maximum frequency of cpu0 as read from sysfs, which the Linux cpufreq interface reports in
	 * kHz; 0 when unreadable.
	 */
	private long cpuMaxFreq = 0;

	private String macAddress = "";
	private String androidId = "";
	private String deviceIdHash = "";
	/**
	 * Volatile because the advertising-ID thread writes it while other threads read it through
	 * getAdvertisingId; stays empty if the lookup fails.
	 */
	private volatile String advertisingId = "";
	/**
	 * Bytes: readMemoryInfo multiplies the kB figure from /proc/meminfo by 1024.
	 */
	private long totalMemory = 0;
	private int memoryClass = 0;
	private long availMemory = 0;
	private long memoryThreshold = 0;
	private float scaleY = 1.0f;
	private float scaleX = 1.0f;
	private String platformId = null;
	private String countryCode = null;
	private String timeZoneId = null;
	private String glRenderer = null;
	private String packageName = "";
	private String versionName = "";
	private int versionCode = 0;
	private String appName = "";
	private String externalCacheDir = null;
	private String externalDir = null;
	private String internalFilesDir = null;
	private String internalCacheDir = null;

	/**
	 * Runs cat on cpu0's cpuinfo_max_freq, gathers its output in 24-byte reads and parses the
	 * trimmed text as a long; empty output, a parse error or an IOException all give 0.
	 */
	private long readCpuMaxFreq() {
		try {
			String cpuPath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
			String str = "";
			// read the maximum CPU frequency of cpu0
			String[] args = { "/system/bin/cat", cpuPath };
			ProcessBuilder cmd = new ProcessBuilder(args);
			Process process = cmd.start();

			InputStream stdout = process.getInputStream();
			byte[] buffer = new byte[24];

			while (stdout.read(buffer) != -1) {
				str += new String(buffer);
			}
			stdout.close();
			process.destroy();

			if (str.equals("")) {
				return 0;
			} else {
				try {
					return Long.valueOf(str.trim());
				} catch (Exception e) {
					LogUtils.logError("DeviceInfo", e);
				}
			}
		} catch (IOException ex) {
			LogUtils.logError("DeviceInfo", ex);
		}
		return 0;
	}

	/**
	 * @return Wi-Fi&apos;s mac address.
	 */
	private String readMacAddress() {
		// Returns an empty string when there is no connection info or it reports no MAC address.
		WifiManager wifiMgr = (WifiManager) GameActivity.gameActivity.getSystemService(Context.WIFI_SERVICE); 		
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		String mac = "";
		if(wifiInfo != null && wifiInfo.getMacAddress() != null){
			  Log.d("FBDebug", "phy getMac_Address " + wifiInfo.getMacAddress());
			mac = wifiInfo.getMacAddress();
		}
		return mac;
	}

	/**
	 * @return MD5 of the Android ID followed by the build serial.
	 */
	private String computeDeviceId() {
		// Also stores the Android ID in its field as a side effect.
		androidId = Settings.Secure
				.getString(GameActivity.gameActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
		String serial = "";
		// Build.SERIAL is read by reflection and only above FROYO; if that is skipped or fails,
		// serial stays empty and the hash covers the Android ID alone.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO){
			try {
				Field f = android.os.Build.class.getField("SERIAL");
				serial = f.get(null).toString();
			} catch (Exception e) {
				LogUtils.logError("DeviceInfo", e);
			} 
		}
		return NetUtils.md5Encode(androidId + serial);
	}

	private void readMemoryInfo(){
		// readTotalMemory gives kB, so for example 3915640 kB becomes 4009615360 bytes.
		totalMemory = readTotalMemory() * 1024;
		memoryClass = activityManager.getMemoryClass();
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memInfo);
		availMemory = memInfo.availMem;
		memoryThreshold = memInfo.threshold;
	}
	
	private void readScreenMetrics(){
        Display display = GameActivity.gameActivity.getWindowManager().getDefaultDisplay(); 
        screenWidth = display.getWidth(); 
        screenHeight = display.getHeight(); 
        // Swapping makes screenWidth the shorter side, so the result is the same in portrait and
        // landscape.
        if(screenWidth > screenHeight){
        	int temp = screenWidth;
        	screenWidth = screenHeight;
        	screenHeight = temp;
        }
        float ratio = (float)screenHeight / screenWidth;
        // Example: 1080x1920 gives a ratio of 1.778, above 1.6389, so the design is 640x1136 and
        // scaleX = 1080/640 = 1.6875; 1536x2048 gives 1.333, below 1.4167, so the design is
        // 768x1024 and both scales are 2.0; ratios in between use 640x960.
        if (ratio > 1.6388888f){
        	designWidth = 640;
        	designHeight = 1136;
        } else {
        	if (ratio < 1.4166667f){
				designWidth = 768;
				designHeight = 1024;
			} else {
				designWidth = 640;
				designHeight = 960;
			}
        }
        scaleX = screenWidth / designWidth;
        scaleY = screenHeight / designHeight;
	}
	
	private void readLocaleInfo(){
		// platformId holds DataUtils' default language; country and time zone come from the JVM
		// defaults.
		platformId = DataUtils.getDefaultLanguage();
		countryCode = Locale.getDefault().getCountry();
		timeZoneId = TimeZone.getDefault().getID();
	}

	private void readPackageInfo() {
		appName = GameActivity.gameActivity.getString(R.string.app_name);
		packageName = GameActivity.gameActivity.getPackageName();
		PackageManager packageManager = GameActivity.gameActivity.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.logError("DeviceInfo", e);
		}
	}
	
	private void createStorageDirs(){
		// Both external paths share the storage root and differ only by their suffixes; with both
		// suffixes empty they are the same directory.
		File externalDirBase = Environment.getExternalStorageDirectory();
		externalDir = externalDirBase.getAbsolutePath() + externalDirSuffix;
		externalCacheDir = externalDirBase.getAbsolutePath() + externalCacheDirSuffix;
		internalFilesDir = GameActivity.gameActivity.getFilesDir().getAbsolutePath();
		internalCacheDir = GameActivity.gameActivity.getCacheDir().getAbsolutePath();
		ensureDirectory(externalDir);
		ensureDirectory(externalCacheDir);
		ensureDirectory(internalFilesDir);
		ensureDirectory(internalCacheDir);
	}

	/**
	 * The managers must be set before initialize, because readMemoryInfo uses activityManager.
	 */
	public DeviceInfo(Activity activity) {
		activityManager = (ActivityManager)activity.getSystemService(
				Context.ACTIVITY_SERVICE);
		connectivityManager = (ConnectivityManager)activity.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		this.initialize();
	}

	public static void init(){
		instance = new DeviceInfo(GameActivity.gameActivity);
	}
	
	private void ensureDirectory(String path){
		try {
			File dir = new File(path);
			dir.mkdirs();
		} catch (Exception ex){
			LogUtils.logError("DeviceInfo", ex);
		}
	}
	
	public static String getExternalCacheDir(){
		return instance.externalCacheDir;
	}
	
	public static String getExternalDir(){
		return instance.externalDir;
	}
	
	public static float getScaleX(){
		return instance.scaleX;
	}
	
	public static float getScaleY(){
		return instance.scaleY;
	}
	
	/**
	 * Returns 0 before init or after release; MoviePlayer sizes its views from these.
	 */
	public static int getScreenWidth(){
		return (instance == null) ? 0 : instance.screenWidth;
	}

	public static int getScreenHeight(){
		return (instance == null) ? 0 : instance.screenHeight;
	}
	
	public static String getPlatformId(){
		return instance.platformId;
	}
	
	public static String getTimeZoneId(){
		return instance.timeZoneId;
	}
	
	public static String getOsVersion() {
		return instance.osVersion;
	}

	public static String getDeviceDescription(){
		return instance.deviceDescription;
	}

	public static long getTotalMemory(){
		return instance.totalMemory;
	}
	
	public static long getAvailMemory(){
		return instance.availMemory;
	}
	
	public static String getMacAddress(){
		return instance.macAddress;
	}
	
	public static String getDeviceIdHash(){
		return instance.deviceIdHash;
	}
	
	public static String getAdvertisingId(){
		return instance.advertisingId;
	}
	
	public static String getAppName(){
		return instance.appName;
	}
	
	public static String getPackageName(){
		return instance.packageName;
	}
	
	public static String getVersionName(){
		return instance.versionName;
	}
	
	public static ConnectivityManager getConnectivityManager(){
		return instance.connectivityManager;
	}
	
	
	/**
	 * Only activityManager and the singleton are cleared; the next init builds a fresh instance
	 * and reruns every reader.
	 */
	public static void release(){
		if (instance != null){
			instance.activityManager = null;
			instance = null;
		}
	}

	private void initialize() {
		collectHardwareInfo();
		this.readMemoryInfo();
		this.readScreenMetrics();
		this.readLocaleInfo();
		this.readPackageInfo();
		createStorageDirs();
	}

	private void collectHardwareInfo() {
		osVersion = Build.VERSION.RELEASE;

		// glGetString returns null when the calling thread has no current GL context, and
		// String.format then writes "null" as the last part of the description.
		glRenderer = GLES20.glGetString(GLES20.GL_RENDERER);
		deviceDescription = String.format("Android_%s_%s_%s_%s", Build.BRAND,
				Build.MODEL, Build.PRODUCT, glRenderer);
		cpuMaxFreq = readCpuMaxFreq();
		macAddress = this.readMacAddress();

		this.deviceIdHash = this.computeDeviceId();
		
		// Returns immediately; the ID arrives later on its own thread.
		startIdFetch();
	}

	/**
	 * Parses only the first line of /proc/meminfo, expected as "MemTotal:   3915640 kB": the text
	 * after the colon is trimmed and cut before " kB", giving 3915640; an IOException gives 0.
	 */
	private long readTotalMemory(){
		long total = 0;
		try {
			FileReader reader = new FileReader("/proc/meminfo");
			BufferedReader bufferedReader = new BufferedReader(reader, 2048);
			String line = bufferedReader.readLine();
			line = line.substring(line.indexOf(":") + 1).trim();
			String totalStr = line.substring(0, line.indexOf(" kB"));
			total = Long.valueOf(totalStr);
			bufferedReader.close();
		} catch (IOException ex) {
			LogUtils.logError("DeviceInfo", ex);
		}
		return total;
	}
	
	/**
	 * Blocks on Google Play services, which throws IllegalStateException when called on the main
	 * thread, hence AdIdRunnable; any of the four caught exceptions leaves advertisingId
	 * unchanged.
	 */
	public void fetchAdvertisingId(){
		AdvertisingIdClient.Info adInfo = null;
		try {  
			Log.d("FBDebug", "phy getIdThread getAdvertisingIdInfo");
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(GameActivity.gameActivity);	
		} catch (IOException e) { 
			Log.d("FBDebug", "phy getIdThread IOException");
			e.printStackTrace();  
		} catch (GooglePlayServicesNotAvailableException e) {  
			Log.d("FBDebug", "phy getIdThread GooglePlayServicesNotAvailableException");
			e.printStackTrace();  
		} catch (IllegalStateException e) {  
			Log.d("FBDebug", "phy getIdThread IllegalStateException");
			e.printStackTrace();
		} catch (GooglePlayServicesRepairableException e) {
			Log.d("FBDebug", "phy getIdThread GooglePlayServicesRepairableException");
			e.printStackTrace();  
		} 
		if(adInfo != null){
			advertisingId = adInfo.getId();
		}
		Log.d("FBDebug", "phy getIdThread " + advertisingId);
	}
	
	public void startIdFetch(){
		Log.d("FBDebug", "phy getIdThread 000");
		Thread idThread = new Thread(new AdIdRunnable(this));
		Log.d("FBDebug", "phy getIdThread 222");
		idThread.start();
	}
}
