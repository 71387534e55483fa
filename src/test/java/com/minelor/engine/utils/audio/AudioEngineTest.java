/*
 * Drives AudioEngine's music and effect calls inside a started game and reads its private players
 * by reflection to check their state. Music goes through ShadowMediaPlayer with sources registered
 * up front. Effects go through the SoundPoolRecorder shadow, whose static call list the tests
 * compare and whose notifyPathLoaded reports a load as finished.
 */
package com.minelor.engine.utils.audio;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.minelor.GameHarness;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shadow records SoundPool calls in a static list and lets a test report a load as finished.
 */
@Config(shadows = SoundPoolRecorder.class)
public class AudioEngineTest extends GameHarness {
	private static final String ASSET = "effect.ogg";
	private String track;
	private String otherTrack;

	/**
	 * Makes an empty file and registers it with ShadowMediaPlayer as 60000 ms long with no
	 * preparation delay, so a player can be set to its path.
	 */
	private String soundFile(String name) throws IOException {
		File file = new File(game.getFilesDir(), name);
		file.createNewFile();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
		return file.getPath();
	}

	@Before
	public void makeSounds() throws IOException {
		track = soundFile("track.ogg");
		otherTrack = soundFile("other.ogg");
		// Cleared after the game starts so that only the test's own SoundPool calls are compared.
		SoundPoolRecorder.calls.clear();
	}

	/**
	 * Reaches private fields by name through reflection, so renaming musicPlayer, player,
	 * effectPlayer or soundPool breaks these helpers.
	 */
	private static MediaPlayer musicPlayer() {
		Object music = ReflectionHelpers.getStaticField(AudioEngine.class, "musicPlayer");
		return ReflectionHelpers.getField(music, "player");
	}

	private static SoundPoolRecorder soundPool() {
		Object effects = ReflectionHelpers.getStaticField(AudioEngine.class, "effectPlayer");
		SoundPool pool = ReflectionHelpers.getField(effects, "soundPool");
		return Shadow.extract(pool);
	}

	private static ShadowMediaPlayer shadowPlayer() {
		return Shadow.extract(musicPlayer());
	}

	@Test
	public void backgroundMusicPlaysAndASecondTrackReplacesTheFirst() {
		AudioEngine.playBackgroundMusic(track, true);
		MediaPlayer first = musicPlayer();
		assertTrue(AudioEngine.isBackgroundMusicPlaying());
		assertTrue(first.isLooping());
		assertEquals(DataSource.toDataSource(track), shadowPlayer().getDataSource());

		AudioEngine.playBackgroundMusic(otherTrack, false);
		// A second track gets a new player, and the first player is released and reaches END.
		assertNotEquals(first, musicPlayer());
		assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(first)).getState());
		assertTrue(AudioEngine.isBackgroundMusicPlaying());
	}

	@Test
	public void musicPausesResumesStopsAndRewinds() {
		AudioEngine.playBackgroundMusic(track, false);
		AudioEngine.pauseBackgroundMusic();
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
		AudioEngine.resumeBackgroundMusic();
		assertTrue(AudioEngine.isBackgroundMusicPlaying());

		shadowPlayer().setCurrentPosition(5000);
		AudioEngine.rewindBackgroundMusic();
		// Idling runs any main-looper work the rewind queued before the position is read.
		idle();
		assertEquals(0, musicPlayer().getCurrentPosition());
		assertTrue(AudioEngine.isBackgroundMusicPlaying());

		AudioEngine.stopBackgroundMusic();
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
		// After a stop, resume does not start playback again.
		AudioEngine.resumeBackgroundMusic();
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
	}

	@Test
	public void theMusicVolumeIsClampedAndKeptAcrossTracks() {
		// Before any track plays, the volume reads 0.
		assertEquals(0f, AudioEngine.getBackgroundMusicVolume(), 0f);
		AudioEngine.playBackgroundMusic(track, false);
		AudioEngine.setBackgroundMusicVolume(1.5f);
		assertEquals(1f, AudioEngine.getBackgroundMusicVolume(), 0f);
		AudioEngine.setBackgroundMusicVolume(-0.2f);
		assertEquals(0f, shadowPlayer().getLeftVolume(), 0f);

		// The volume set on one track carries to the next player, on both channels.
		AudioEngine.setBackgroundMusicVolume(0.3f);
		AudioEngine.playBackgroundMusic(otherTrack, false);
		assertEquals(0.3f, shadowPlayer().getLeftVolume(), 0f);
		assertEquals(0.3f, shadowPlayer().getRightVolume(), 0f);
	}

	@Test
	public void preloadedMusicFromTheAssetsPlaysWithoutLoadingAgain() {
		// The asset has no registered file, so every source gets the same media info.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		AudioEngine.preloadBackgroundMusic(ASSET);
		MediaPlayer preloaded = musicPlayer();
		assertTrue(shadowPlayer().isPrepared());
		assertFalse(AudioEngine.isBackgroundMusicPlaying());

		AudioEngine.playBackgroundMusic(ASSET, false);
		// Playing the preloaded name reuses the prepared player instead of making another.
		assertEquals(preloaded, musicPlayer());
		assertTrue(AudioEngine.isBackgroundMusicPlaying());
	}

	@Test
	public void anEffectPlaysOnceLoaded() {
		// An effect that is not yet loaded returns -1. Its play waits and happens once the load is
		// reported.
		assertEquals(-1, AudioEngine.playEffect(track, false));
		assertFalse(soundPool().wasPathPlayed(track));
		soundPool().notifyPathLoaded(track, true);
		assertTrue(soundPool().wasPathPlayed(track));

		int stream = AudioEngine.playEffect(track, true);
		assertNotEquals(-1, stream);
		// Looping asks SoundPool for loop -1, which shows on the path's second playback.
		assertEquals(-1, soundPool().getPathPlaybacks(track).get(1).loop);

		AudioEngine.preloadEffect(ASSET);
		assertNotEquals(-1, AudioEngine.playEffect(ASSET, false));

		AudioEngine.preloadEffect(otherTrack);
		soundPool().notifyPathLoaded(otherTrack, true);
		// Loading another path does not replay the first one: it still has two playbacks.
		assertEquals(2, soundPool().getPathPlaybacks(track).size());
	}

	@Test
	public void effectsStopUnloadPauseAndResume() {
		AudioEngine.preloadEffect(track);
		int stream = AudioEngine.playEffect(track, false);
		AudioEngine.pauseEffect(stream);
		AudioEngine.resumeEffect(stream);
		AudioEngine.stopEffect(stream);
		AudioEngine.stopAllEffects();
		// stopAllEffects adds no call after the one stream has been stopped.
		assertEquals(Arrays.asList("pause " + stream, "resume " + stream, "stop " + stream), SoundPoolRecorder.calls);

		AudioEngine.playEffect(track, false);
		AudioEngine.pauseAllEffects();
		AudioEngine.resumeAllEffects();
		AudioEngine.unloadEffect(track);
		// Unloading stops the live stream and then unloads sound id 1.
		assertEquals(Arrays.asList("autoPause", "autoResume", "stop " + stream, "unload 1"),
				SoundPoolRecorder.calls.subList(3, 7));
		// After unloading, the effect counts as not loaded again.
		assertEquals(-1, AudioEngine.playEffect(track, false));
	}

	@Test
	public void theEffectsVolumeIsClamped() {
		AudioEngine.setEffectsVolume(2f);
		assertEquals(1f, AudioEngine.getEffectsVolume(), 0f);
		AudioEngine.setEffectsVolume(-1f);
		assertEquals(0f, AudioEngine.getEffectsVolume(), 0f);
	}

	@Test
	public void inTheBackgroundNoEffectPlaysAndPausingStopsTheEffectsAndResumingTheMusic() {
		AudioEngine.preloadEffect(track);
		int stream = AudioEngine.playEffect(track, true);
		AudioEngine.playBackgroundMusic(otherTrack, true);

		// Pausing the activity stops the music and the playing effect, and while the game is in
		// the background playEffect returns -1.
		controller.pause();
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
		assertEquals(Arrays.asList("stop " + stream), SoundPoolRecorder.calls);
		assertEquals(-1, AudioEngine.playEffect(track, false));

		// Resuming the activity starts the music again.
		controller.resume();
		assertTrue(AudioEngine.isBackgroundMusicPlaying());
	}
}
