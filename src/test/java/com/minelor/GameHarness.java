package com.minelor;

import android.os.Looper;

import com.minelor.reignofwar.uc.CustomGameActivity;

import nativeengine.NativeEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as Robolectric launches it before each test and destroys it after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	protected ActivityController<CustomGameActivity> controller;
	protected CustomGameActivity game;

	@Before
	public void startGame() {
		NativeEngine.calls.clear();
		controller = Robolectric.buildActivity(CustomGameActivity.class).setup();
		game = controller.get();
		idle();
	}

	@After
	public void endGame() {
		if (!game.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs work on a thread of its own, as the engine calls from its thread, while the main thread
	 * idles its looper.
	 */
	protected static void onEngine(Runnable work) {
		final Throwable[] failure = new Throwable[1];
		Thread thread = new Thread(() -> {
			try {
				work.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		thread.start();
		long deadline = System.currentTimeMillis() + 10000;
		while (thread.isAlive()) {
			idle();
			if (System.currentTimeMillis() > deadline) {
				fail("the engine's call did not return");
			}
			Thread.yield();
		}
		idle();
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	/** One engine frame: the engine drains uGLThread on its thread. */
	protected void frame() {
		onEngine(game.uGLThread::runPending);
	}

	protected static List<NativeEngine.Call> engine(String name) {
		return NativeEngine.named(name);
	}
}
