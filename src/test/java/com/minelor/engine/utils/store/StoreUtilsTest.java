/*
 * Tests StoreUtils's purchase helpers, with engine calls made through onEngine. A buy, in debug
 * mode or not, must end with exactly one transactionFailed call to the engine and an error dialog.
 * Prices come from the game's mHashMap, with "Free" for products not listed. A purchase nonce is
 * logged only for non-empty input. Confirming and querying must find nothing pending.
 */
package com.minelor.engine.utils.store;

import com.minelor.GameHarness;
import com.minelor.engine.config.ChannelConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreUtilsTest extends GameHarness {

	/**
	 * Debug mode is static and outlives a test, so it is switched off after each one.
	 */
	@After
	public void leaveDebugMode() {
		ChannelConfig.setDebugMode(false);
	}

	private void assertUnpaid() {
		// The failure call is made once, and its single argument is true.
		assertArrayEquals(new Object[] {true}, engine("StoreUtils.transactionFailed").get(0).args);
		assertEquals(1, engine("StoreUtils.transactionFailed").size());
		assertEquals("The purchase could not be made.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aPurchaseFailsAndShowsDialog6() {
		onEngine(() -> StoreUtils.buy("gems_100"));
		assertUnpaid();
	}

	@Test
	public void inDebugModeThePurchaseGoesThroughTheStoreAndEndsUnpaid() {
		ChannelConfig.setDebugMode(true);
		onEngine(() -> StoreUtils.buy("gems_100"));
		assertUnpaid();
	}

	@Test
	public void aListedProductHasItsPriceAndAnotherTheFreeText() {
		game.mHashMap.put("gems_100", "$0.99");
		assertEquals("$0.99", StoreUtils.getProductPrice("gems_100"));
		assertEquals("Free", StoreUtils.getProductPrice("gems_500"));
	}

	private static List<String> storeLog() {
		List<String> messages = new ArrayList<String>();
		// Only the first line of each message is kept, so a message with several lines counts
		// once.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StoreUtils")) {
			messages.add(item.msg.split("\n")[0]);
		}
		return messages;
	}

	@Test
	public void purchaseInformationReadsANumberAsTheNonce() {
		// Only the numeric string is logged; empty and null inputs log nothing.
		StoreUtils.getPurchaseInformation("12345");
		StoreUtils.getPurchaseInformation("");
		StoreUtils.getPurchaseInformation(null);
		assertEquals(1, storeLog().size());
		assertEquals("native get sercure nonce: 12345", storeLog().get(0));

		// The non-numeric input adds two entries, and the second one reports the nonce as 0.
		StoreUtils.getPurchaseInformation("order-7");
		assertEquals("native get sercure nonce: 0", storeLog().get(2));
	}

	@Test
	public void thereIsAPendingTransactionOnGooglePlay() {
		assertTrue(StoreUtils.hasPendingTransaction());
	}

	@Test
	public void confirmingAndQueryingRunOnTheUiThreadAndConfirmNothing() {
		onEngine(() -> {
			// Both calls log "no pending purchase": the confirm passes true and the query passes
			// false. No failure call and no dialog follow.
			StoreUtils.ConfirmTransactionCompleted();
			StoreUtils.queryNotFinishItem();
		});
		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("GameActivity");
		assertEquals("ComfirOrder(true): no pending purchase", log.get(0).msg);
		assertEquals("ComfirOrder(false): no pending purchase", log.get(1).msg);
		assertTrue(engine("StoreUtils.transactionFailed").isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
