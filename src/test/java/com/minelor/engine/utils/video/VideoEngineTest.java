/*
 * Tests VideoEngine.playMovie on the game's layout. A movie adds a VideoView as child 0 and, when
 * asked, a stop button as child 1. The button starts at width 0 and appears after a tap on the
 * video. Pressing stop, reaching the end of the movie, or giving a path with no file removes the
 * views and marks the movie finished.
 */
package com.minelor.engine.utils.video;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.minelor.GameHarness;

import org.junit.Test;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoEngineTest extends GameHarness {

	private String movie() throws IOException {
		// An empty file is enough; the path only has to exist.
		File file = new File(game.getFilesDir(), "intro.mp4");
		file.createNewFile();
		return file.getPath();
	}

	private void play(String path, boolean withButton) {
		onEngine(() -> VideoEngine.playMovie(path, withButton));
	}

	private VideoView videoView() {
		return (VideoView) game.getGameLayout().getChildAt(0);
	}

	private static boolean tap(View view) {
		// Sends a single ACTION_DOWN at (10, 10); the return value tells whether the view took the
		// touch.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	@Test
	public void aTapShowsTheStopButtonWhichStopsTheMovie() throws IOException {
		play(movie(), true);
		assertEquals(2, game.getGameLayout().getChildCount());
		ImageButton stop = (ImageButton) game.getGameLayout().getChildAt(1);
		// A width of 0 keeps the button hidden until the video is tapped.
		assertEquals(0, stop.getLayoutParams().width);
		assertFalse(VideoEngine.isMovieFinished());

		assertTrue(tap(videoView()));
		assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, stop.getLayoutParams().width);
		assertTrue(stop.isEnabled());

		stop.performClick();
		assertEquals(0, game.getGameLayout().getChildCount());
		assertTrue(VideoEngine.isMovieFinished());
		// Stopping also clears the playing flag.
		assertFalse(VideoEngine.playing);
	}

	@Test
	public void withoutTheButtonATapIsNotTaken() throws IOException {
		play(movie(), false);
		assertEquals(1, game.getGameLayout().getChildCount());
		// Without the stop button, the video does not take taps.
		assertFalse(tap(videoView()));

		// Stopping the overlay directly also marks the movie finished.
		VideoEngine.overlay.stop();
		assertTrue(VideoEngine.isMovieFinished());
	}

	@Test
	public void completionRemovesTheMovie() throws IOException {
		play(movie(), true);
		// Calls the completion listener with null, as at the end of playback.
		shadowOf(videoView()).getOnCompletionListener().onCompletion(null);
		assertEquals(0, game.getGameLayout().getChildCount());
		assertTrue(VideoEngine.isMovieFinished());
	}

	@Test
	public void aMissingFilePlaysNothing() {
		play("/no/such/movie.mp4", true);
		// playing stays set for a missing file until isMovieFinished is asked, which reports true
		// and clears it.
		assertTrue(VideoEngine.playing);
		assertEquals(0, game.getGameLayout().getChildCount());
		assertTrue(VideoEngine.isMovieFinished());
		assertFalse(VideoEngine.playing);
	}
}
