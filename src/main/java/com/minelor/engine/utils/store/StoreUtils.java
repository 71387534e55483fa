/*
 * Static store bridge between native code and the game activity. Native code calls in to buy, look
 * up prices and confirm orders, and these calls reach the UI thread through small Runnable tasks.
 * Results go back through native methods such as transactionFailed. A purchase only proceeds on
 * the gp_android channel.
 */
package com.minelor.engine.utils.store;

import com.minelor.engine.GameActivity;
import com.minelor.engine.config.ChannelConfig;
import com.minelor.engine.config.Channel;
import com.minelor.engine.utils.system.LogUtils;
import com.minelor.reignofwar.uc.R;

public class StoreUtils {

	private static boolean notFinishQueried;

	public static native void transactionFailed(boolean failed);

	public static void ConfirmTransactionCompleted() {
		GameActivity.gameActivity.runOnUiThread(new ConfirmOrderTask());
	}

	public static void initialize() {
		StoreUtils.initJNI();
	}

	public static void releaseOnGlThread() {
		final ReleaseStoreJniTask task = new ReleaseStoreJniTask();
		if (GameActivity.gameActivity != null) {
			if (GameActivity.gameActivity.uGLThread != null) {
				GameActivity.gameActivity.uGLThread.post(task);
			}
			if (GameActivity.gameActivity.mGLView != null) {
				GameActivity.gameActivity.mGLView.queueEvent(task);
			}
		}
	}

	private static native void initJNI();

	/**
	 * Other channels do nothing. On gp_android, debug mode starts the activity's purchase;
	 * otherwise native code is told the transaction failed, and then dialog 6 is shown.
	 */
	public static void buy(String productId) {
		LogUtils.logDebug("dev", "Buy product: " + productId);
		Channel channel = ChannelConfig.getChannel();
		if (channel.equals(Channel.gp_android)) {
			if (ChannelConfig.isDebugMode()) {
				GameActivity.gameActivity.runOnUiThread(new BuyItemTask(productId, productId));
			} else {
				transactionFailed(true);
				GameActivity.gameActivity.runOnUiThread(new ShowDialogTask());
			}
		}
	}

	/**
	 * Looks up the activity's price map, and a missing entry falls back to a string resource. An
	 * exception is logged and leaves the value held so far.
	 */
	public static String getProductPrice(String productId) {
		String ret = "Price not defined";
		try {
			if (GameActivity.gameActivity.mHashMap.get(productId) != null) {
				ret = GameActivity.gameActivity.mHashMap.get(productId);
			} else {
				ret = GameActivity.gameActivity.getString(R.string.no_money_free_rate);
			}
		} catch (Exception e) {
			LogUtils.logError("StoreUtils", e);
		}
		return ret;
	}

	public native static void verifyPurchase(String password, String signedData, String signature);

	/**
	 * Only parses and logs the id. A non-numeric id is logged as an error, and nonce 0 is logged.
	 */
	public static void getPurchaseInformation(String transactionId) {
		if ((transactionId == null) || (transactionId.length() == 0))
			return;
		long secureNonce = 0L;
		try {
			secureNonce = Long.parseLong(transactionId);
		} catch (Exception e) {
			LogUtils.logError("StoreUtils", e);
		}
		LogUtils.logInfo("StoreUtils", "native get sercure nonce: " + secureNonce);
	}

	public static boolean hasPendingTransaction() {
		Channel channel = ChannelConfig.getChannel();
		return channel.equals(Channel.gp_android) ;
	}

	/**
	 * Skipped once notFinishQueried is set.
	 */
	public static void queryNotFinishItem() {
		if (!notFinishQueried)
			GameActivity.gameActivity.runOnUiThread(new QueryNotFinishItemTask());
	}

	static native void releaseJNI();

}
