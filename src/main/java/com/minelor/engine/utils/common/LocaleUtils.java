/*
 * Maps between the game's own language codes and locale codes. toLocaleCode turns a game code such
 * as "ger" into "de", with any unlisted code becoming "en"; CommonUtils.setLocale uses it.
 * localizeName swaps only "zh", in any case, for a string resource and returns other codes
 * unchanged.
 */
package com.minelor.engine.utils.common;

import com.minelor.engine.GameActivity;
import com.minelor.reignofwar.uc.R;

public class LocaleUtils {
	public static String localizeName(String localeCode) {
		String displayName = localeCode;
		// Matches "zh", "ZH" or "Zh" alike.
		if (displayName.compareToIgnoreCase("zh") == 0) {
			displayName = GameActivity.gameActivity.getString(R.string.language_name_zh);
		}
		return displayName;	    	
	}
	
	public static String toLocaleCode(String gameCode) {
		String localeCode = "en";
		// "cn" maps to the Simplified script code zh_Hans, while "zh" maps to the Traditional
		// zh_Hant.
		if (gameCode.equals("cn")) {
			localeCode = "zh_Hans";
		} else if (gameCode.equals("zh")) {
			localeCode = "zh_Hant";
		} else if (gameCode.equals("jp")) {
			localeCode = "ja";
		} else if (gameCode.equals("ger")) {
			localeCode = "de";
		} else if (gameCode.equals("fr")) {
			localeCode = "fr";
		} else if (gameCode.equals("kr")) {
			localeCode = "ko";
		} else if (gameCode.equals("it")) {
			localeCode = "it";
		} else if (gameCode.equals("po")) {
			localeCode = "pt";
		} else if (gameCode.equals("sp")) {
			localeCode = "es";
		} else if (gameCode.equals("ru")) {
			localeCode = "ru";
		}
		return localeCode;
	}
}
