/*
 * Checks three NetUtils helpers under Robolectric. md5Encode must give lowercase hex. urlEncode
 * must be a form-style encoding that urlDecode reverses. AES bodies from aesDefaultEncrypt must
 * decrypt only when NativeEngine's default password was used, and any other input must decrypt to
 * empty text.
 */
package com.minelor.engine.utils.network;

import nativeengine.NativeEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

	@Test
	public void md5IsLowercaseHex() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", NetUtils.md5Encode("abc"));
	}

	@Test
	public void urlEncodingRoundTrips() {
		String text = "a b&c=ü/?";
		String encoded = NetUtils.urlEncode(text);
		// The space becomes "+" and "ü" becomes its two UTF-8 bytes, so the encoding is UTF-8 form
		// encoding with "&", "=", "/" and "?" escaped.
		assertEquals("a+b%26c%3D%C3%BC%2F%3F", encoded);
		assertEquals(text, NetUtils.urlDecode(encoded));
	}

	@Test
	public void aBodyEncryptedWithTheDefaultPasswordDecrypts() throws Exception {
		String json = "{\"gold\":\"金\"}";
		String body = NetUtils.aesDefaultEncrypt(json, NativeEngine.DEFAULT_PASSWORD);
		assertNotEquals(json, body);
		// The decryptor takes raw bytes, so the encrypted text is turned back into UTF-8 bytes;
		// the non-ASCII "金" checks that the round trip keeps multibyte characters.
		assertEquals(json, NetUtils.aesDefaultDecrypt(body.getBytes("UTF-8")));
	}

	@Test
	public void aBodyThatDoesNotDecryptGivesEmptyText() throws Exception {
		// Plain JSON and a body encrypted under another password both give "" instead of an
		// exception.
		assertEquals("", NetUtils.aesDefaultDecrypt("{\"plain\":1}".getBytes("UTF-8")));
		String otherKey = NetUtils.aesDefaultEncrypt("{}", "another password");
		assertEquals("", NetUtils.aesDefaultDecrypt(otherKey.getBytes("UTF-8")));
	}
}
