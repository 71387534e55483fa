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
		// Status 0 means the sample loaded; play now finds the cached id and starts a stream.
		if (status == 0) {
			this.player.play(this.name, this.loop);
		}
	}
}
