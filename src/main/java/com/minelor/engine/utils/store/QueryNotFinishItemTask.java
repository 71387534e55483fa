package com.minelor.engine.utils.store;

import com.minelor.engine.GameActivity;

/**
 * Posted to the UI thread by queryNotFinishItem; asks the store for purchases not yet confirmed.
 */
final class QueryNotFinishItemTask implements Runnable {
	public void run() {
		GameActivity.gameActivity.ComfirOrder(false);
	}
}
