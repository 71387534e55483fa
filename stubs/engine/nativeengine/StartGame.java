/*
 * Starts the game under Robolectric, the host of Android code here: `mvn -q test -Dtest=StartGame`.
 * Android's part only: launch CustomGameActivity (create, start, resume), play the engine for one
 * frame, print what the engine stand-in received and what the game layout holds, then pause and
 * destroy the activity.
 */
package nativeengine;

import android.os.Looper;
import android.view.ViewGroup;

import com.minelor.reignofwar.uc.CustomGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		ActivityController<CustomGameActivity> controller = Robolectric.buildActivity(CustomGameActivity.class)
				.create().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		CustomGameActivity game = controller.get();
		game.uGLThread.runPending();

		System.out.println("[start] the engine received:");
		for (NativeEngine.Call call : NativeEngine.calls) {
			System.out.println("[start]   " + call);
		}
		ViewGroup layout = game.getGameLayout();
		System.out.println("[start] the game layout holds " + layout.getChildCount() + " views:");
		for (int i = 0; i < layout.getChildCount(); i++) {
			System.out.println("[start]   " + layout.getChildAt(i));
		}
		controller.pause().stop().destroy();
		System.out.println("[start] paused and destroyed");
	}
}
