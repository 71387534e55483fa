package com.minelor.engine.flurry;

import java.util.Map;

/**
 * An event for Flurry: the params that FlurryEventTask logs.
 */
class FlurryEvent {
	Map<String, String> params;
}
