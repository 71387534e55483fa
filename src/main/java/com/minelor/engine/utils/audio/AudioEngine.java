package com.minelor.engine.utils.audio;

import com.minelor.engine.GameActivity;

/**
 * 音频引擎类
 * 
 */
public class AudioEngine {
	/**
	 * Both players are created by init() and set to null by release(). Every other method
	 * dereferences them, so a call before init or after release throws NullPointerException.
	 */
	private static MusicPlayer musicPlayer = null;
	private static SoundEffectPlayer effectPlayer = null;
	
	/**
	 * Initializes the players and the JNI side.
	 */
	public static void init(){
		// GameActivity.gameActivity must already be set, because it is the Context used for asset
		// loading.
		musicPlayer = new MusicPlayer(GameActivity.gameActivity);
		effectPlayer = new SoundEffectPlayer(GameActivity.gameActivity);
		initJNI();
	}
	/**
	 * Effects are stopped, not paused, so resumeAllEffects cannot bring them back.
	 */
	public static void pauseAll() {
		musicPlayer.pause();
		effectPlayer.stopAll();
	}
	
	public static void resumeMusic(){
		musicPlayer.resume();
	}

	/**
	 * Releases the audio engine, all the assets be reclaimed and cannot be used after this invoke.
	 */
	public static void release() {
		// The native release is queued on the game threads, but the Java players are freed right
		// away. When both queues exist, releaseJNI runs once from each.
		Runnable task = new ReleaseAudioTask();
		if (GameActivity.gameActivity != null) {
			if (GameActivity.gameActivity.uGLThread != null) {
				GameActivity.gameActivity.uGLThread.post(task);
			}

			if (GameActivity.gameActivity.mGLView != null) {
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
		musicPlayer.release();
		effectPlayer.release();
		musicPlayer = null;
		effectPlayer = null;
	}

	/**
	 * Return the current background music volume.
	 * 
	 * @return The background music volume value (MIN: 0.0 - MAX:1.0).
	 */
	public static float getBackgroundMusicVolume() {
		return musicPlayer.getVolume();
	}

	/**
	 * Return the current volume of effects.
	 * 
	 * @return The volume of effects value (MIN: 0.0 - MAX:1.0).
	 */
	public static float getEffectsVolume() {
		return effectPlayer.getVolume();
	}

	/**
	 * Init JNI here
	 */
	private static native void initJNI();

	/**
	 * If the background music is playing.
	 * 
	 * @return True if the background music is playing, false if not.
	 */
	public static boolean isBackgroundMusicPlaying() {
		return musicPlayer.isPlaying();
	}

	/**
	 * Pause all sound effects.
	 */
	public static void pauseAllEffects() {
		effectPlayer.pauseAll();
	}

	/**
	 * Pause the background music.
	 */
	public static void pauseBackgroundMusic() {
		musicPlayer.pause();
	}

	/**
	 * Pause the sound effect which specified tag.
	 * 
	 * @param pSoundId The sound id.
	 * 
	 */
	public static void pauseEffect(final int pSoundId) {
		// The argument goes to SoundPool as a stream id, as returned by playEffect.
		effectPlayer.pause(pSoundId);
	}

	/**
	 * Play the back music.
	 * 
	 * @param pPath The path of the back music file. asset-relative path or absolute file path
	 * @param isLoop Whether the music loop or not.
	 */
	public static void playBackgroundMusic(final String pPath, final boolean isLoop) {
		musicPlayer.play(pPath, isLoop);
	}

	/**
	 * Play a sound effect.
	 * 
	 * @param pPath The path of the sound effect. asset-relative path or absolute file path
	 * @param isLoop Whether the music loop or not.
	 * @return The stream id, or -1 if the game is in background or the effect is not loaded yet.
	 */
	public static int playEffect(final String pPath, final boolean isLoop) {
	    // Returns -1 without touching the pool while the game is in background; gameActivity must
	    // be non-null.
	    if(GameActivity.gameActivity.isEnterBackground) return -1;
		// Also returns -1 on the first play of an unloaded path; that effect starts when loading
		// completes.
		return effectPlayer.play(pPath, isLoop);
	}

	/**
	 * Preload the music.
	 * 
	 * @param pPath The path of the music file. asset-relative path or absolute file path
	 */
	public static void preloadBackgroundMusic(String pPath) {
		musicPlayer.preload(pPath);
	}

	/**
	 * Preload a compressed audio file
	 * 
	 * @param pPath The path of the sound effect. asset-relative path or absolute file path
	 */
	public static void preloadEffect(final String pPath) {
		// A failed load caches -1 for this path until unloadEffect is called.
		effectPlayer.getOrLoadSoundId(pPath);
	}

	static native void releaseJNI();

	/**
	 * Resume all sound effects which paused before.
	 */
	public static void resumeAllEffects() {
		effectPlayer.resumeAll();
	}

	/**
	 * Resume playing background music .
	 */
	public static void resumeBackgroundMusic() {
		musicPlayer.resume();
	}

	/**
	 * Resume the sound effect which paused before.
	 * 
	 * @param pSoundId The sound id.
	 * 
	 */
	public static void resumeEffect(final int pSoundId) {
		// Takes a stream id from playEffect.
		effectPlayer.resume(pSoundId);
	}

	/**
	 * Rewind the background music.
	 */
	public static void rewindBackgroundMusic() {
		musicPlayer.rewind();
	}

	/**
	 * Control the background music's volume.
	 * 
	 * @param volume The background music volume
	 */
	public static void setBackgroundMusicVolume(float volume) {
		musicPlayer.setVolume(volume);
	}

	/**
	 * Control the music volume to play the sound effect.
	 * 
	 * @param volume The value of volume (0.0 -- 1.0)
	 */
	public static void setEffectsVolume(float volume) {
		effectPlayer.setVolume(volume);
	}

	/**
	 * Stop all sound effects.
	 */
	public static void stopAllEffects() {
		effectPlayer.stopAll();
	}

	/**
	 * Stop playing background music.
	 */
	public static void stopBackgroundMusic() {
		musicPlayer.stop();
	}

	/**
	 * Stop the sound effect play which specified tag start to play previous.
	 * 
	 * @param soundId The sound id.
	 * 
	 */
	public static void stopEffect(final int soundId) {
		// Takes a stream id from playEffect.
		effectPlayer.stop(soundId);
	}

	/**
	 * Stops every tracked stream of the path and frees its sample; a later play loads it again.
	 */
	public static void unloadEffect(final String pPath) {
		effectPlayer.unload(pPath);
	}
}
