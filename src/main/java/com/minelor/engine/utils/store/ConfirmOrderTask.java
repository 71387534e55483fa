/*
 * Runnable that calls the game activity's ComfirOrder with true.
 */
package com.minelor.engine.utils.store;

import com.minelor.engine.GameActivity;

final class ConfirmOrderTask implements Runnable {
	public void run() {
		GameActivity.gameActivity.ComfirOrder(true);
	}
}
