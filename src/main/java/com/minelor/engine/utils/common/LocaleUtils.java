package com.minelor.engine.utils.common;

import com.minelor.engine.GameActivity;
import com.minelor.reignofwar.uc.R;

public class LocaleUtils {
	/**
	 * Only "zh", in any case, is replaced by a string resource. Other codes return unchanged.
	 */
	public static String localizeName(String localeCode) {
		String displayName = localeCode;
		if (displayName.compareToIgnoreCase("zh") == 0) {
			displayName = GameActivity.gameActivity.getString(R.string.language_name_zh);
		}
		return displayName;	    	
	}
	
	/**
	 * Maps the game's language codes to locale codes, and unknown codes fall back to "en". "cn"
	 * becomes zh_Hans while "zh" becomes zh_Hant, and "po" becomes "pt".
	 */
	public static String toLocaleCode(String locale_code) {
		String localeCode = "en";
		if (locale_code.equals("cn")) {
			localeCode = "zh_Hans";
		} else if (locale_code.equals("zh")) {
			localeCode = "zh_Hant";
		} else if (locale_code.equals("jp")) {
			localeCode = "ja";
		} else if (locale_code.equals("ger")) {
			localeCode = "de";
		} else if (locale_code.equals("fr")) {
			localeCode = "fr";
		} else if (locale_code.equals("kr")) {
			localeCode = "ko";
		} else if (locale_code.equals("it")) {
			localeCode = "it";
		} else if (locale_code.equals("po")) {
			localeCode = "pt";
		} else if (locale_code.equals("sp")) {
			localeCode = "es";
		} else if (locale_code.equals("ru")) {
			localeCode = "ru";
		}
		return localeCode;
	}
}
