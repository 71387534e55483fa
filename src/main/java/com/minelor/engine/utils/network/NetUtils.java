/*
 * Static facade that forwards AES decryption and encryption, MD5 hashing, and URL encoding and
 * decoding to NetCodec; it also declares one native method.
 */
package com.minelor.engine.utils.network;

public class NetUtils {

	/**
	 * ExtHttpConnection calls this to decrypt JSON response bodies in NORMAL request mode.
	 */
	public static String aesDefaultDecrypt(byte[] bytes) {
		return NetCodec.aesDefaultDecrypt(bytes);
	}

	public static String aesDefaultEncrypt(String content, String password) {
		return NetCodec.aesDefaultEncrypt(content, password);
	}

	public native static String fuck();

	public static String md5Encode(String password) {
		return NetCodec.md5Encode(password);
	}

	public static String urlDecode(String urlEncode) {
		return NetCodec.urlDecode(urlEncode);
	}

	public static String urlEncode(String url) {
		return NetCodec.urlEncode(url);
	}
}
