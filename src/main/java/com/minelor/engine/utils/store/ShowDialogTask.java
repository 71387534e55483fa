/*
 * Runnable that shows the game activity's managed dialog with id 6.
 */
package com.minelor.engine.utils.store;

import com.minelor.engine.GameActivity;

final class ShowDialogTask implements Runnable {
	public void run() {
		GameActivity.gameActivity.showDialog(6);
	}
}
