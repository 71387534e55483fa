/*
 * Logs one named analytics event through FlurryAgent, passing the params held by the given
 * FlurryEvent.
 */
package com.minelor.engine.flurry;

import com.flurry.android.FlurryAgent;

class FlurryEventTask implements Runnable {
	final FlurryEvent event;
	final String eventName;

	FlurryEventTask(FlurryEvent event, String eventName) {
		this.event = event;
		this.eventName = eventName;
	}

	@Override
	public void run() {
		FlurryAgent.logEvent(this.eventName, this.event.params);
	}
}
