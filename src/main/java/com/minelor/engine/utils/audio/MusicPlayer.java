/*
 * Plays one background track at a time through a single MediaPlayer, opened from a file path or
 * the app's assets. currentPath records the loaded file, so play and preload rebuild the player
 * only when the path changes, and paused marks a pause so resume restarts only what pause stopped.
 * The volume is kept between players and applied to each new one.
 */
package com.minelor.engine.utils.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.minelor.engine.utils.system.LogUtils;

public class MusicPlayer {

	private MediaPlayer player;
	private float leftVolume;
	private float rightVolume;
	private boolean paused;
	private String currentPath;
	private Context context;

	public MusicPlayer(Context context) {
		this.context = context;
		resetState();
	}

	//创建MEDIAPLAYER
	private MediaPlayer createPlayer(String path) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			// A leading slash means a file-system path; anything else is opened from the app's
			// assets.
			if (path.startsWith("/")) {
				mediaPlayer.setDataSource(path);
			} else {
				AssetFileDescriptor assetFileDescriptor = context.getAssets()
						.openFd(path);
				mediaPlayer.setDataSource(
						assetFileDescriptor.getFileDescriptor(),
						assetFileDescriptor.getStartOffset(),
						assetFileDescriptor.getLength());
				assetFileDescriptor.close();
			}
			mediaPlayer.prepare();// 准备播放音乐流
			mediaPlayer.setVolume(this.leftVolume, this.rightVolume);// [0,1]调整音量
		} catch (Exception e) {
			// On any failure the half-built player is released and null is returned, which play
			// then reports as a missing player.
			mediaPlayer.release();
			mediaPlayer = null;
			LogUtils.logError("MusicPlayer", e);
		}
		return mediaPlayer;
	}

	//RESET状态
	private void resetState() {
		leftVolume = 0.5f;
		rightVolume = 0.5f;
		this.player = null;
		this.paused = false;
		this.currentPath = null;
	}

	//停止播放
	public void stop() {
		if (this.player != null) {
			this.player.stop();
			this.paused = false;
		}
	}

	/**
	 * 设置音量大小
	 * 
	 * @param volume
	 *            取值范围([0,1])
	 */
	public void setVolume(float volume) {
		// Clamps to [0,1] before storing: 1.3 becomes 1.0 and -0.2 becomes 0.0, and both channels
		// get the same value.
		if (volume < 0.0F)
			volume = 0.0F;
		if (volume > 1.0F)
			volume = 1.0F;
		this.rightVolume = (this.leftVolume = volume);
		if (this.player != null)
			this.player.setVolume(this.leftVolume, this.rightVolume);
	}

	//预载声音文件
	public void preload(String path) {
		// Rebuilds only when the path differs from the one held; preloading the current path again
		// keeps the existing player.
		if ((this.currentPath == null) || (!this.currentPath.equals(path))) {
			if (this.player != null) {
				this.player.release();
			}
			this.player = createPlayer(path);
			this.currentPath = path;
		}
	}

	public void play(String path, boolean isLoop) {
		if (this.currentPath == null) {
			this.player = createPlayer(path);
			this.currentPath = path;
		} else if (!this.currentPath.equals(path)) {
			if (this.player != null) {
				this.player.release();
			}
			this.player = createPlayer(path);
			this.currentPath = path;
		}

		if (this.player == null) {
			Log.e("MusicPlayer", "playBackgroundMusic: background media player is null");
		} else {
			// if the music is playing, stop it firstly
			this.player.stop();
			// set whether the player loop or not
			this.player.setLooping(isLoop);

			// After stop a MediaPlayer must be prepared again before it can start, so each play
			// re-prepares and seeks to the start, even for a track just created.
			try {
				this.player.prepare();
				this.player.seekTo(0);
				this.player.start();
				this.paused = false;
			} catch (Exception e) {
				LogUtils.logError("MusicPlayer", e);
			}
		}
	}

	public void pause() {
		// Pausing only a playing track keeps paused false after stop, so resume will not restart a
		// stopped track.
		if (this.player != null && this.player.isPlaying()) {
			this.player.pause();
			this.paused = true;
		}
	}

	public void resume() {
		if ((this.player != null) && (this.paused)) {
			this.player.start();
			this.paused = false;
		}
	}

	/**
	 * Restarts the background music from the beginning.
	 */
	public void rewind() {
		if (this.player != null) {
			this.player.stop();
			try {
				this.player.prepare();
				this.player.seekTo(0);
				this.player.start();
				this.paused = false;
			} catch (Exception e) {
				LogUtils.logError("MusicPlayer", e);
			}
		}
	}

	public boolean isPlaying() {
		return this.player == null ? false : this.player.isPlaying();
	}

	public void release() {
		if (this.player != null) {
			this.player.release();
		}
		this.context = null;
	}

	public float getVolume() {
		// Returns 0 when no player exists, otherwise the mean of the two equal channel volumes,
		// which is the last value set.
		return this.player != null ? (leftVolume + rightVolume) / 2 : 0.0f;
	}
}
