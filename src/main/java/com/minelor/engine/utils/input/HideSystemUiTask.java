/*
 * Posted by TextInput.onKeyboardHidden to restore immersive full-screen mode once the keyboard
 * closes.
 */
package com.minelor.engine.utils.input;

import android.view.View;

import com.minelor.engine.GameActivity;

class HideSystemUiTask implements Runnable {

	HideSystemUiTask(final TextInput owner) {
		super();
		this.owner = owner;
	}

	final TextInput owner;
	@Override
	public void run() {
        // The immersive sticky flag exists only from KitKat (API 19), so older devices keep their
        // current system UI. The layout flags let content draw behind the hidden bars without
        // reflowing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            GameActivity.gameActivity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
		
	}

}
