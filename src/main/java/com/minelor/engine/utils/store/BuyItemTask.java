/*
 * Runnable for the UI thread that passes productId to the game activity's BuyItem purchase flow.
 */
package com.minelor.engine.utils.store;

import com.minelor.engine.GameActivity;

final class BuyItemTask implements Runnable {
	final String productId;
	final String productSku;

	BuyItemTask(String productId, String productSku) {
		this.productId = productId;
		this.productSku = productSku;

	}

	public void run() {
		GameActivity.gameActivity.BuyItem(productId);
	}
}
