/*
 * Checks TaskQueue's drain order, and that a drained queue runs nothing more.
 */
package com.minelor.engine;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class TaskQueueTest {

	@Test
	public void runsTasksInOrderWithThosePostedWhileDraining() {
		TaskQueue queue = new TaskQueue();
		List<String> ran = new ArrayList<String>();
		queue.post(() -> {
			ran.add("first");
			queue.post(() -> ran.add("posted by first"));
		});
		queue.post(() -> ran.add("second"));

		queue.runPending();
		// A task posted while draining runs in the same drain, after the tasks already queued.
		assertEquals(Arrays.asList("first", "second", "posted by first"), ran);

		queue.runPending();
		assertEquals(3, ran.size());
	}
}
