package com.minelor.engine.utils.audio;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

	final SoundEffectPlayer player;
	final String name;
	final boolean loop;

	SoundLoadListener(SoundEffectPlayer player, String name, boolean loop) {
		this.player = player;
		this.name = name;
		this.loop = loop;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Status 0 means the sample loaded; play now finds the cached id and starts a stream. The
		// listener stays on the pool, so only its own sample's completion plays it.
		if (status == 0 && Integer.valueOf(sampleId).equals(this.player.soundIdsByName.get(this.name))) {
			this.player.play(this.name, this.loop);
		}
	}
}
