/*
 * Static front end holding one MoviePlayer plus native state: init creates both, playMovie posts
 * playback to the UI thread, and stopMovie queues the native release on the GL threads and
 * discards the player. The other methods use the player, so init must run first and again after
 * stopMovie.
 */
package com.minelor.engine.utils.video;

import com.minelor.engine.GameActivity;
import com.minelor.engine.utils.system.LogUtils;

import java.io.File;

public class VideoEngine {
	
	static MoviePlayer overlay = null;
	public static boolean playing = false;

	public static void init() {
		overlay = new MoviePlayer(GameActivity.gameActivity);
		initJNI();
	}

	public static void pauseMovie() {
		overlay.pause();
	}

	public static void resumeMovie(){
		overlay.resume();
	}
	
	public static void stopMovie() {
		Runnable task = new ReleaseJniTask();
		if (GameActivity.gameActivity != null) {
			if (GameActivity.gameActivity.uGLThread != null) {
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null) {
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
		overlay.release();
		overlay = null;
	}

	public static boolean isMovieFinished() {
		boolean ret = overlay.isFinished();
		if (ret) {
			playing = false;
		}
		return ret;
	}
	
	public static void playMovie(String path, boolean showButton) {
		playing = true;
		// playing is set even when the file is missing; no view is created then, so the next
		// isMovieFinished call clears it.
		if(new File(path).exists() == true){
			PlayMovieTask task = new PlayMovieTask(path, showButton);
			GameActivity.gameActivity.runOnUiThread(task);
		} else {
			LogUtils.logError("VideoEngine", path + " does not exists!");
		}
	}
	
	private static native void initJNI();

	static native void releaseJNI();
}
