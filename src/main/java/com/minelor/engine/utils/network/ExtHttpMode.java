package com.minelor.engine.utils.network;

/**
 * How a request's response is taken; the engine names a mode by its place in this order.
 */
enum ExtHttpMode {
	EXT_HTTP_MODE_NORMAL, EXT_HTTP_MODE_DOWNLOAD, EXT_HTTP_MODE_NOT_ENCRYPT;

	/**
	 * A number out of range gives the first mode.
	 */
	static ExtHttpMode fromValue(int value) {
		ExtHttpMode[] modes = values();
		return (value >= 0 && value < modes.length) ? modes[value] : modes[0];
	}
}
