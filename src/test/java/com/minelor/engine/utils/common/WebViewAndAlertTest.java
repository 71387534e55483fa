/*
 * Drives the CommonUtils web view, URL, alert and mail helpers inside the game activity, and
 * checks the views, intents and engine callbacks they produce. Web view calls go through onEngine.
 * Dialog buttons need idle() and then a frame before their engine callback is recorded.
 */
package com.minelor.engine.utils.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.minelor.GameHarness;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewAndAlertTest extends GameHarness {

	/**
	 * Takes the game layout's last child, so it is valid only while the web view is the newest
	 * view added.
	 */
	private WebView webView() {
		return (WebView) game.getGameLayout().getChildAt(game.getGameLayout().getChildCount() - 1);
	}

	@Test
	@Config(qualifiers = "w960dp-h1440dp-mdpi")
	public void aWebViewShowsTheHtmlAtTheScaledPlaceAndMovesHidesAndGoes() {
		// On this 960 dp mdpi screen, each size and position comes out 1.5 times what was passed:
		// width 100 becomes 150, height 200 becomes 300, x 10 becomes 15 and y 20 becomes 30.
		onEngine(() -> CommonUtils.createWebview("<p>News</p>", 10, 20, 100, 200));
		WebView view = webView();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		assertArrayEquals(new int[] {150, 300, 15, 30},
				new int[] {params.width, params.height, params.leftMargin, params.topMargin});
		assertEquals("<p>News</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);

		// Moving applies the same scale, so 40 becomes 60 and 60 becomes 90.
		onEngine(() -> CommonUtils.moveWebview(40, 60));
		assertEquals(60, ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin);
		assertEquals(90, ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin);

		onEngine(() -> CommonUtils.hideWebview(true));
		assertEquals(View.INVISIBLE, view.getVisibility());
		onEngine(() -> CommonUtils.hideWebview(false));
		assertEquals(View.VISIBLE, view.getVisibility());

		// Destroy removes the view from the layout, not only hides it.
		onEngine(CommonUtils::destroyWebview);
		assertEquals(-1, game.getGameLayout().indexOfChild(view));
	}

	@Test
	public void aLinkThatIsNotWebOrMailGoesToTheEngine() {
		onEngine(() -> CommonUtils.createWebview("<a href='game://castle'>castle</a>", 0, 0, 100, 100));
		WebView view = webView();
		// Resources with web or mail schemes are not forwarded. Only the custom scheme reaches the
		// engine, with the URL as the sole argument.
		shadowOf(view).getWebViewClient().onLoadResource(view, "https://example.com/logo.png");
		shadowOf(view).getWebViewClient().onLoadResource(view, "mailto:help@example.com");
		assertTrue(engine("CommonUtils.callLuaHandleWebViewURL").isEmpty());
		shadowOf(view).getWebViewClient().onLoadResource(view, "game://castle");
		assertArrayEquals(new Object[] {"game://castle"}, engine("CommonUtils.callLuaHandleWebViewURL").get(0).args);
	}

	@Test
	public void openUrlOpensMarketLinksDirectlyAndOthersThroughAChooser() {
		// A market link starts directly as the next activity. A bare host gets an http prefix and
		// goes through a chooser.
		onEngine(() -> CommonUtils.OpenUrl("market://details?id=game"));
		assertEquals("market://details?id=game", shadowOf(game).getNextStartedActivity().getDataString());

		onEngine(() -> CommonUtils.OpenUrl("example.com/forum"));
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("http://example.com/forum",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
	}

	@Test
	public void eachAlertButtonReachesItsEngineCallbackWithTheMode() {
		// Mode 3 shows both OK and Report. Report calls the send-report callback with the mode as
		// its only argument.
		onEngine(() -> CommonUtils.showAlertView("Connection lost", 3));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Connection lost", shadowOf(alert).getMessage().toString());
		assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Report", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

		alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		frame();
		assertArrayEquals(new Object[] {3}, engine("CommonUtils.callLuaSendReport").get(0).args);

		// A null message shows as empty. With mode 5, OK is reported as a cancel, again with the
		// mode.
		onEngine(() -> CommonUtils.showAlertView(null, 5));
		alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("", shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		frame();
		assertArrayEquals(new Object[] {5}, engine("CommonUtils.callLuaOnAlertViewCanceled").get(0).args);
	}

	@Test
	public void sendMailOffersTheMailAppsWithTheLetter() {
		// sendMail returns true here, and the recipient goes into the letter as a one-element
		// array.
		assertTrue(CommonUtils.sendMail("help@example.com", "Bug", "It broke"));
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals("Send mail with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("It broke", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
