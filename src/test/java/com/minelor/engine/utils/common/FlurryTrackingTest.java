/*
 * Checks how CommonUtils.FBEventTracking turns the game's comma-separated event strings into
 * recorded Flurry events, and how addFlurryError splits error messages. Each test starts with the
 * recorded events, the recorded errors and the shared flurryBuffer emptied. The default locale is
 * put back afterwards, because one test switches to China.
 */
package com.minelor.engine.utils.common;

import com.flurry.android.FlurryAgent;
import com.minelor.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FlurryTrackingTest extends GameHarness {
	/**
	 * Captured when the test instance is built, before any test changes the default.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void clearFlurry() {
		FlurryAgent.events.clear();
		FlurryAgent.errors.clear();
		CommonUtils.flurryBuffer = "";
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	/**
	 * Builds a string of the given length that cycles a to z, so pieces can be told apart and
	 * rejoined in order.
	 */
	private static String text(int length) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) {
			text.append((char) ('a' + i % 26));
		}
		return text.toString();
	}

	@Test
	public void levelTutorialAndActivationEventsSendNothing() {
		// Level, tutorial and activation events are dropped without an event, and so is a string
		// holding only a comma.
		CommonUtils.FBEventTracking("EVENT_NAME_ACHIEVED_LEVEL,5");
		CommonUtils.FBEventTracking("EVENT_NAME_COMPLETED_TUTORIAL,1,done");
		CommonUtils.FBEventTracking("EVENT_NAME_ACTIVATED_APP");
		CommonUtils.FBEventTracking(",");
		assertTrue(FlurryAgent.events.isEmpty());
	}

	@Test
	public void aPurchaseWithoutAKnownPriceIsReportedAsAPriceError() {
		// A known product with a known price sends nothing.
		game.mPriceTrackMap.put("gems_100", 0.99);
		CommonUtils.FBEventTracking("EVENT_NAME_PURCHASED,1,USD,order,gems_100");
		assertTrue(FlurryAgent.events.isEmpty());

		// An unknown product gives price_error. The product goes under priceis, its looked-up
		// price 0.0 under trackPrice, and each known price under its own product key.
		CommonUtils.FBEventTracking("EVENT_NAME_PURCHASED,1,USD,order,gems_500");
		FlurryAgent.Event event = FlurryAgent.events.get(0);
		assertEquals("price_error", event.name);
		assertEquals("gems_500", event.params.get("priceis"));
		assertEquals("0.0", event.params.get("trackPrice"));
		assertEquals("0.99", event.params.get("gems_100"));
	}

	@Test
	public void anotherEventCarriesTheDeviceFields() {
		CommonUtils.FBEventTracking("EVENT_BATTLE,1");
		FlurryAgent.Event event = FlurryAgent.events.get(0);
		assertEquals("EVENT_BATTLE", event.name);
		assertEquals(CommonUtils.getUDID(), event.params.get("open_udid"));
		assertEquals("1.0", event.params.get("app_id"));
		assertEquals("1_GOOGLE_0_GATEWAY_0", event.params.get("device_type"));
		assertEquals("en", event.params.get("locale"));
		// Seven parameters in all, of which only four are checked by value.
		assertEquals(7, event.params.size());
	}

	@Test
	public void theFlurryBufferIsSentInPiecesThatRebuildIt() {
		// 301 characters give three pieces. Each piece is named with its index and carries its
		// text under custom plus that index. Joined in order, the pieces must equal the buffer,
		// which is then emptied.
		String buffer = text(301);
		CommonUtils.flurryBuffer = buffer;
		CommonUtils.FBEventTracking("EVENT_LOG");
		assertEquals(3, FlurryAgent.events.size());
		StringBuilder rebuilt = new StringBuilder();
		for (int i = 0; i < 3; i++) {
			FlurryAgent.Event piece = FlurryAgent.events.get(i);
			assertEquals("EVENT_LOG" + i, piece.name);
			rebuilt.append(piece.params.get("custom" + i));
		}
		assertEquals(buffer, rebuilt.toString());
		assertEquals("", CommonUtils.flurryBuffer);
	}

	@Test
	public void nothingIsSentInChina() {
		// Under the China locale, neither a normal event nor the buffer is sent.
		Locale.setDefault(Locale.CHINA);
		CommonUtils.FBEventTracking("EVENT_BATTLE,1");
		CommonUtils.flurryBuffer = text(200);
		CommonUtils.FBEventTracking("EVENT_LOG");
		assertTrue(FlurryAgent.events.isEmpty());
	}

	@Test
	public void anErrorIsReportedInPiecesWithTheDeviceFieldsFirst() {
		// The device fields plus 320 characters go past the 150-character limit, so the error
		// arrives in several parts. Each part has the same code and scene, and the joined text
		// starts with the device fields and ends with the separator and the message.
		String message = text(320);
		onEngine(() -> CommonUtils.addFlurryError("E42", message, "BattleScene"));
		StringBuilder rebuilt = new StringBuilder();
		for (String[] error : FlurryAgent.errors) {
			assertEquals("E42", error[0]);
			assertEquals("BattleScene", error[2]);
			assertTrue(error[1].length() <= 150);
			rebuilt.append(error[1]);
		}
		assertTrue(rebuilt.toString().startsWith(",open_udid:" + CommonUtils.getUDID() + ",app_id:1.0,"));
		assertTrue(rebuilt.toString().endsWith(":~!@:" + message));
	}
}
