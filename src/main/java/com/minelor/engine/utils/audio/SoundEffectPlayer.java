/*
 * Plays short effects through one SoundPool, keyed by file path. Sample ids are cached per path in
 * soundIdsByName, and each play records its stream id in streamIdsByName so setVolume, stop,
 * stopAll and unload can reach running streams. Playing an unloaded path starts the load, returns
 * -1 and leaves a SoundLoadListener to play it once loaded.
 */
package com.minelor.engine.utils.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.minelor.engine.utils.system.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SoundEffectPlayer {
	private Context context;
	private SoundPool soundPool;
	/**
	 * Path to the stream ids started for it; ids leave through stop, unload and stopAll.
	 */
	private HashMap<String, ArrayList<Integer>> streamIdsByName;
	/**
	 * Path to SoundPool sample id, package-visible so SoundLoadListener can match a finished load
	 * to its path; a failed load is stored as -1.
	 */
	HashMap<String, Integer> soundIdsByName;
	private float leftVolume;
	private float rightVolume;

	public SoundEffectPlayer(Context context) {
		this.context = context;
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		this.streamIdsByName = new HashMap<String, ArrayList<Integer>>();
		this.soundIdsByName = new HashMap<String, Integer>();
		// A pool of at most five simultaneous streams on the music audio stream.
		this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);

		leftVolume = 0.5f;
		rightVolume = 0.5f;
	}

	public int getOrLoadSoundId(String path) {
		Integer soundId = this.soundIdsByName.get(path);
		// The id is cached even when load returned -1, so that path is not loaded again until
		// unload removes it.
		if (soundId == null) {
			soundId = load(path);
			this.soundIdsByName.put(path, soundId);
		}
		return soundId.intValue();
	}

	public int play(String path, boolean loop) {
		int result = -1;
		Integer soundId = this.soundIdsByName.get(path);
		if (soundId != null) {
			// play the sound that the sound id has been loaded, immediately.
			int streamId = this.soundPool.play(
					soundId.intValue(),
					this.leftVolume,
					this.rightVolume,
					1,
					loop ? -1 : 0,
					// the play back rate to play. 0.5 is half speed, 2.0 is twice as fast.

					1.0f);
			// The stream id goes back to the caller and is tracked under the path; the loop flag
			// became -1 (repeat forever) or 0 (play once).
			result = streamId;

			// 为指定声音播放ID添加播放流ID列表
			ArrayList<Integer> list = this.streamIdsByName.get(path);
			if (list == null) {
				list = new ArrayList<Integer>();
				this.streamIdsByName.put(path, list);
			}
			list.add(Integer.valueOf(streamId));
		} else {
			// the sound has not been loaded yet: load it first and play it once loading completes.
			soundId = Integer.valueOf(getOrLoadSoundId(path));
			if (soundId.intValue() != -1) {
				// bind the OnLoadListener to the SoundPool
				this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, path, loop));
			}
		}

		return result;

	}

	public void pauseAll() {
		soundPool.autoPause();
	}

	public void setVolume(float volume) {
		if (volume < 0.0F)
			volume = 0.0F;
		if (volume > 1.0F)
			volume = 1.0F;
		this.rightVolume = (this.leftVolume = volume);

		// Every tracked stream is updated as well, so effects already playing change volume at
		// once.
		if (!this.streamIdsByName.isEmpty()) {
			Iterator<String> paths = this.streamIdsByName.keySet().iterator();
			while (paths.hasNext()) {
				String s = paths.next();
				Iterator<Integer> streamIds = this.streamIdsByName.get(s).iterator();
				while (streamIds.hasNext()) {
					int i = streamIds.next().intValue();
					this.soundPool.setVolume(i, this.leftVolume, this.rightVolume);
				}
			}
		}
	}

	public void stop(int streamId) {
		this.soundPool.stop(streamId);
		// Drops the stream id from the first path list that holds it, removing it by the index
		// that indexOf finds.
		for (String s : this.streamIdsByName.keySet())
			if (this.streamIdsByName.get(s).contains(Integer
					.valueOf(streamId))) {
				this.streamIdsByName.get(s).remove(
						this.streamIdsByName.get(s).indexOf(Integer
								.valueOf(streamId)));
				break;
			}
	}

	public void resumeAll() {
		soundPool.autoResume();
	}

	public void pause(int streamId) {
		soundPool.pause(streamId);
	}

	public void unload(String path) {
		// Stops the path's streams before unloading its sample, then forgets both the stream list
		// and the cached id.
		ArrayList<Integer> streamIds = this.streamIdsByName.get(path);
		if (streamIds != null) {
			Iterator<Integer> streams = streamIds.iterator();
			while (streams.hasNext()) {
				int i = streams.next().intValue();
				this.soundPool.stop(i);
			}
		}
		this.streamIdsByName.remove(path);
		Integer soundId = this.soundIdsByName.get(path);
		if (soundId != null) {
			this.soundPool.unload(soundId.intValue());
		}
		this.soundIdsByName.remove(path);
	}

	public int load(String path) {
		int soundId;
		try {
			if (path.startsWith("/")) {
				soundId = this.soundPool.load(path, 1);
			} else {
				// The pool keeps its own copy of the descriptor.
				AssetFileDescriptor assetFileDescriptor = this.context.getAssets().openFd(path);
				soundId = this.soundPool.load(assetFileDescriptor, 1);
				assetFileDescriptor.close();
			}
		} catch (Exception ex) {
			soundId = -1;
			LogUtils.logError("SoundPlayer", ex);
		}
		return soundId;

	}

	public void stopAll() {
		try {
			if (!this.streamIdsByName.isEmpty()) {
				for (String s : this.streamIdsByName.keySet()) {
					for (Iterator<Integer> streamIds = this.streamIdsByName.get(s).iterator(); streamIds
							.hasNext();) {
						int i = streamIds.next().intValue();
						this.soundPool.stop(i);
					}
				}
			}
		} catch (Exception e) {
			LogUtils.logError("SoundPlayer", e);
		}
		// The stream map is cleared even if stopping threw, so no stopped ids stay tracked.
		this.streamIdsByName.clear();
	}

	public void resume(int streamId) {
		this.soundPool.resume(streamId);
	}

	public float getVolume() {
		// Both channels always hold the same value, so this is the last set volume, 0.5 at start.
		return (this.leftVolume + this.rightVolume) / 2f;
	}

	public void release() {
		// After release every field is null, so the player must not be used again.
		this.soundPool.release();
		this.streamIdsByName.clear();
		this.soundIdsByName.clear();
		this.soundPool = null;
		this.streamIdsByName = null;
		this.soundIdsByName = null;
		this.context = null;
	}
}
