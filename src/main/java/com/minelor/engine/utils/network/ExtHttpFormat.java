package com.minelor.engine.utils.network;

/**
 * The format of a response body; the engine names a format by its place in this order.
 */
enum ExtHttpFormat {
	EXT_HTTP_UNKNOWN, EXT_HTTP_JSON, EXT_HTTP_TEXT, EXT_HTTP_BINARY;

	/**
	 * A number out of range gives the first format.
	 */
	static ExtHttpFormat fromValue(int value) {
		ExtHttpFormat[] formats = values();
		return (value >= 0 && value < formats.length) ? formats[value] : formats[0];
	}
}
