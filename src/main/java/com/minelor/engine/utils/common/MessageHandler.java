package com.minelor.engine.utils.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.minelor.engine.GameActivity;

/**
 * Puts the text under "copy" of a message's data on the clipboard, on the main thread.
 */
final class MessageHandler extends Handler {

	MessageHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		ClipboardManager cm = (ClipboardManager) GameActivity.gameActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("copy", msg.getData().getString("copy")));
	}
}
