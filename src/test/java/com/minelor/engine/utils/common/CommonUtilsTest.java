/*
 * Checks CommonUtils helpers against the game activity that GameHarness runs: the clipboard, the
 * exit dialog, device and network getters, the locale, local notifications, the keep-screen-on
 * flag, the tracker user id, push registration, and lifecycle and back-key forwarding. Calls that
 * touch views are wrapped in onEngine. engine(name) returns the recorded calls of a native entry
 * point, so the tests compare its size before and after frame() to see when the engine hears of
 * something.
 */
package com.minelor.engine.utils.common;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.android.gcm.GCMRegistrar;
import com.minelor.GameHarness;
import com.minelor.engine.utils.notification.NotificationUtils;
import com.minelor.engine.utils.storage.DataUtils;
import com.minelor.engine.utils.system.DeviceInfo;
import com.tracking.analytics.core.AnalyticsTracker;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommonUtilsTest extends GameHarness {

	@Test
	public void copiedTextCanBeReadBackFromTheClipboard() {
		// Before anything is copied, the getter gives an empty string rather than null.
		assertEquals("", CommonUtils.getCopyStringToPastBoard());
		onEngine(() -> CommonUtils.CopyStringToPastBoard("castle #7"));
		assertEquals("castle #7", CommonUtils.getCopyStringToPastBoard());

		ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
		// Text set straight on the clipboard service is read back as plain text, even when it is a
		// styled span.
		clipboard.setPrimaryClip(ClipData.newPlainText("styled", new SpannableString("bold move")));
		assertEquals("bold move", CommonUtils.getCopyStringToPastBoard());
		// A clip holding only a URI has no text, so the getter falls back to the empty string.
		clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://castles/7")));
		assertEquals("", CommonUtils.getCopyStringToPastBoard());
	}

	@Test
	public void theExitDialogEndsTheGameOnOkAndClosesOnCancel() {
		onEngine(CommonUtils::showExitGameDialog);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave the game?", shadowOf(dialog).getMessage().toString());
		// Cancel only dismisses the dialog, and the activity must not start finishing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		onEngine(CommonUtils::showExitGameDialog);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void deviceGettersReshapeWhatDeviceInfoRead() {
		// The MAC and free memory are planted on the system services before DeviceInfo.init runs.
		// The getters below report what init read, so planting them afterwards would have no
		// effect until the next init.
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf((WifiManager) game.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.availMem = 123456789L;
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		DeviceInfo.init();

		// The colons in the MAC come back as dashes.
		assertEquals("aa-bb-cc-dd-ee-ff", CommonUtils.getMacAddress());
		assertEquals(123456789, CommonUtils.getAndroidDeviceAvailMem());
		// This value is checked under the xhdpi qualifier set on this test, so it depends on that
		// screen density.
		assertEquals(14, CommonUtils.getDragPixes());
		assertEquals("Strategy Game", CommonUtils.getGameName());
		assertEquals("1.0", CommonUtils.getAppVersion());

		// 3 000 000 000 is above Integer.MAX_VALUE (2 147 483 647), so the int getter is expected
		// to clamp to the maximum rather than wrap to a negative number.
		memory.availMem = 3_000_000_000L;
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		DeviceInfo.init();
		// totalMemory is written straight into the DeviceInfo singleton by reflection after init,
		// so init does not overwrite it. 24 000 000 000 likewise clamps to Integer.MAX_VALUE.
		ReflectionHelpers.setField(ReflectionHelpers.getStaticField(DeviceInfo.class, "instance"), "totalMemory", 24_000_000_000L);
		assertEquals(Integer.MAX_VALUE, CommonUtils.getAndroidDeviceAvailMem());
		assertEquals(Integer.MAX_VALUE, CommonUtils.getAndroidDeviceMem());
	}

	/**
	 * Registers a network of the given type as connected or disconnected with the connectivity
	 * manager that DeviceInfo hands out. The detailed state and the plain state are kept in step.
	 */
	private static void network(int type, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(DeviceInfo.getConnectivityManager()).setNetworkInfo(type, info);
	}

	@Test
	public void theNetworkIsConnectedOnMobileOrWifiAndReachableOnWifiAlone() {
		network(ConnectivityManager.TYPE_MOBILE, true);
		network(ConnectivityManager.TYPE_WIFI, false);
		// Mobile alone counts as connected (1) but not as reachable wifi (0). Both results are
		// ints, not booleans.
		assertEquals(1, CommonUtils.isNetConnected());
		assertEquals(0, CommonUtils.isReachableWifi());

		network(ConnectivityManager.TYPE_MOBILE, false);
		network(ConnectivityManager.TYPE_WIFI, true);
		assertEquals(1, CommonUtils.isNetConnected());
		assertEquals(1, CommonUtils.isReachableWifi());

		// Mobile is still marked disconnected from the step above, so turning wifi off leaves no
		// network, and both getters give 0.
		network(ConnectivityManager.TYPE_WIFI, false);
		assertEquals(0, CommonUtils.isNetConnected());
		assertEquals(0, CommonUtils.isReachableWifi());
	}

	@Test
	public void setLocaleStoresTheGamesCodeAsALocale() {
		// The game's code "jp" is stored as the locale code "ja", the same mapping that
		// LocaleUtilsTest checks.
		CommonUtils.setLocale("jp");
		assertEquals("ja", DataUtils.getCurrentLanguageCode());
	}

	/**
	 * Reads the queued pushes back from the intent that NotificationUtils builds for its service,
	 * keyed by content with their times. A null intent gives an empty map, and duplicate contents
	 * would overwrite each other.
	 */
	private static Map<String, Long> queuedPushes() {
		Intent service = NotificationUtils.buildServiceIntent();
		Map<String, Long> pushes = new HashMap<String, Long>();
		if (service != null) {
			String[] contents = service.getStringArrayExtra("NOTIFICATION_CONTENTS");
			long[] times = service.getLongArrayExtra("NOTIFICATION_TIMES");
			for (int i = 0; i < contents.length; i++) {
				pushes.put(contents[i], times[i]);
			}
		}
		return pushes;
	}

	@Test
	public void localNotificationsFromJsonReplaceTheQueuedOnes() {
		// "old" is queued first, so the test shows that the JSON call replaces the queue instead
		// of adding to it.
		NotificationUtils.addLocalPush("old", 1L);
		CommonUtils.addLocalNotification(
				"{\"num\":2,\"nts\":[{\"content\":\"walls\",\"time\":60000},{\"content\":\"troops\",\"time\":1.5e5}]}");
		// The second time is written as the double 1.5e5 and is still read as 150000 ms. 150000 -
		// 60000 gives the 90000 checked below.
		Map<String, Long> pushes = queuedPushes();
		assertEquals(2, pushes.size());
		// The game's clock stands still here, so both offsets are added to the same moment.
		assertEquals(90000L, pushes.get("troops") - pushes.get("walls"));
		// The time is an offset added to the current clock, so the stored value exceeds the raw
		// 60000.
		assertTrue(pushes.get("walls") > 60000L);

		// num 0 wins over the one entry listed, and nothing is queued.
		CommonUtils.addLocalNotification("{\"num\":0,\"nts\":[{\"content\":\"walls\",\"time\":60000}]}");
		assertTrue(queuedPushes().isEmpty());

		// num 3 with only one entry queues just that one.
		CommonUtils.addLocalNotification("{\"num\":3,\"nts\":[{\"content\":\"walls\",\"time\":60000}]}");
		assertEquals(1, queuedPushes().size());
	}

	/**
	 * True while the window carries the keep-screen-on flag.
	 */
	private boolean keepsScreenOn() {
		return (game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	@Test
	public void disableIdleTimerKeepsTheScreenOnUntilEnabledAgain() {
		// true sets the flag, and false clears it again.
		onEngine(() -> CommonUtils.disableIdleTimer(true));
		assertTrue(keepsScreenOn());
		onEngine(() -> CommonUtils.disableIdleTimer(false));
		assertFalse(keepsScreenOn());
	}

	@Test
	public void theGameUserIdGoesToTheTracker() {
		CommonUtils.SetGameUserId("user-42");
		assertEquals("user-42", AnalyticsTracker.getInstance().getUserId());
	}

	@Test
	public void theServerStoringTheTokenMarksTheRegistrationOnTheServer() {
		// A fresh game is not marked as registered on the server. Reporting success with a token
		// sets that mark.
		assertFalse(GCMRegistrar.isRegisteredOnServer(game));
		onEngine(() -> CommonUtils.setGCMRegisterSuccess("APA91token"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(game));
	}

	@Test
	public void pauseResumeAndBackReachTheEngine() {
		frame();
		controller.pause();
		// Pause reaches the engine at once. Resume is reported once at once and once more on the
		// next frame, which gives two.
		assertEquals(1, engine("CommonUtils.callLuaOnPause").size());
		controller.resume();
		assertEquals(1, engine("CommonUtils.callLuaOnResume").size());
		frame();
		assertEquals(2, engine("CommonUtils.callLuaOnResume").size());

		// The activity consumes the back key, but the engine hears of it only on the next frame.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(engine("CommonUtils.backKeyPressed").isEmpty());
		frame();
		assertEquals(1, engine("CommonUtils.backKeyPressed").size());
	}
}
