/*
 * Checks that each game language code maps to its locale code, with unknown codes falling back to
 * en, and that localizeName replaces only zh, ignoring case.
 */
package com.minelor.engine.utils.common;

import com.minelor.GameHarness;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LocaleUtilsTest extends GameHarness {

	@Test
	public void mapsTheGamesCodesAndFallsBackToEnglish() {
		String[][] pairs = {{"cn", "zh_Hans"}, {"zh", "zh_Hant"}, {"jp", "ja"}, {"ger", "de"}, {"fr", "fr"},
				{"kr", "ko"}, {"it", "it"}, {"po", "pt"}, {"sp", "es"}, {"ru", "ru"}, {"en", "en"}, {"xx", "en"}};
		for (String[] pair : pairs) {
			// The game code serves as the failure message, naming the pair that broke.
			assertEquals(pair[0], pair[1], LocaleUtils.toLocaleCode(pair[0]));
		}
	}

	@Test
	public void onlyZhGetsALocalizedName() {
		assertEquals("繁體中文", LocaleUtils.localizeName("ZH"));
		assertEquals("fr", LocaleUtils.localizeName("fr"));
	}
}
