package com.minelor.engine.utils.network;

import android.util.Base64;

import com.minelor.engine.utils.system.LogUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashing, URL coding and the AES body encryption of the game's server protocol.
 */
class NetCodec {
	private static final String AES_MODE = "AES/ECB/PKCS5Padding";

	private static byte[] md5(String text) throws Exception {
		return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
	}

	/**
	 * Lowercase hex of the MD5 digest of the UTF-8 text.
	 */
	static String md5Encode(String text) {
		StringBuilder hex = new StringBuilder();
		try {
			for (byte b : md5(text)) {
				hex.append(String.format("%02x", b & 0xff));
			}
		} catch (Exception e) {
			LogUtils.logError("NetCodec", e);
		}
		return hex.toString();
	}

	static String urlEncode(String url) {
		try {
			return URLEncoder.encode(url, "UTF-8");
		} catch (Exception e) {
			LogUtils.logError("NetCodec", e);
			return url;
		}
	}

	static String urlDecode(String urlEncode) {
		try {
			return URLDecoder.decode(urlEncode, "UTF-8");
		} catch (Exception e) {
			LogUtils.logError("NetCodec", e);
			return urlEncode;
		}
	}

	private static Cipher cipher(int mode, String password) throws Exception {
		Cipher cipher = Cipher.getInstance(AES_MODE);
		cipher.init(mode, new SecretKeySpec(md5(password), "AES"));
		return cipher;
	}

	/**
	 * AES with the MD5 digest of password as its key; the result is Base64 text.
	 */
	static String aesDefaultEncrypt(String content, String password) {
		try {
			byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, password).doFinal(content.getBytes("UTF-8"));
			return Base64.encodeToString(encrypted, Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtils.logError("NetCodec", e);
			return "";
		}
	}

	/**
	 * Decrypts a Base64 body with the engine's default password; "" when it does not decrypt.
	 */
	static String aesDefaultDecrypt(byte[] bytes) {
		try {
			byte[] encrypted = Base64.decode(bytes, Base64.DEFAULT);
			return new String(cipher(Cipher.DECRYPT_MODE, NetUtils.fuck()).doFinal(encrypted), "UTF-8");
		} catch (Exception e) {
			LogUtils.logError("NetCodec", e);
			return "";
		}
	}
}
