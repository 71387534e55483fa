/*
 * Carries a movie path and a button flag so playMovie can run MoviePlayer.play on the UI thread.
 */
package com.minelor.engine.utils.video;

final class PlayMovieTask implements Runnable{
	
	PlayMovieTask(String path, boolean showButton){
		this.path = path;
		this.showButton = showButton;
	}
	
	final String path;
	final boolean showButton;
	
	public void run() {
		VideoEngine.overlay.play(path, showButton);
	}
}
