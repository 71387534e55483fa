/*
 * Checks a launched game against its engine: what onCreate starts, what onDestroy hands to the
 * engine's queue, and the background flag set by pause and resume.
 */
package com.minelor.engine;

import android.view.ViewGroup;

import com.minelor.GameHarness;
import com.minelor.engine.utils.input.TextInput;
import com.minelor.engine.utils.storage.DataUtils;
import com.minelor.engine.utils.system.DeviceInfo;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameHarness {
	/** The parts whose engine side starts with the game and is released on the engine's thread. */
	private static final String[] PARTS = {"TextInput", "VideoEngine", "CommonUtils", "AudioEngine",
			"NotificationUtils", "StoreUtils"};

	@Test
	public void startRunsEachPartAndDestroyReleasesThem() {
		assertSame(game, GameActivity.gameActivity);
		// The activity's own layout must be the first child of the content view, where
		// setContentView puts it.
		assertSame(game.getGameLayout(), ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(1, engine("GL2JNILib.setPaths").size());
		for (String part : PARTS) {
			assertEquals(part, 1, engine(part + ".initJNI").size());
		}
		assertTrue(new File(DataUtils.dataPath, "readme.txt").isFile());
		assertTrue(DataUtils.getSharedPrefs().getBoolean("KEY_HAS_UNZIP_DATA", false));
		// The launched subclass's preference name is rowuc_config, and starting the game has set
		// BUILD in those preferences.
		assertEquals("rowuc_config", game.getSharedPreferenceName());
		assertTrue(game.getSharedPreferences("rowuc_config", 0).getBoolean("BUILD", false));

		// The queue is kept in a local so it can still be drained after the activity is destroyed.
		TaskQueue queue = game.uGLThread;
		controller.pause().stop().destroy();
		// Destroy only queues each release, so none reaches the engine until the queue is drained.
		for (String part : PARTS) {
			assertTrue(part, engine(part + ".releaseJNI").isEmpty());
		}
		queue.runPending();
		for (String part : PARTS) {
			assertEquals(part, 1, engine(part + ".releaseJNI").size());
		}
		// The released parts also clear their Java side: no edit text, no preferences and a screen
		// width of zero.
		assertNull(TextInput.editText);
		assertNull(DataUtils.getSharedPrefs());
		assertEquals(0, DeviceInfo.getScreenWidth());
	}

	@Test
	public void pauseAndResumeMarkTheBackground() {
		controller.pause();
		assertTrue(game.isEnterBackground);
		controller.resume();
		assertFalse(game.isEnterBackground);
	}
}
