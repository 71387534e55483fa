/*
 * Queues posted Runnables and runs them first-in, first-out on the thread that calls runPending.
 */
package com.minelor.engine;

import java.util.ArrayList;

/**
 * 任务队列，按提交顺序依次执行待处理的任务。
 */
public class TaskQueue {

	private ArrayList<Runnable> tasks = new ArrayList<Runnable>();

	private void drainQueue() {
		// The lock stays held while tasks run, so post calls from other threads wait until the
		// drain ends.
		synchronized (this) {
			while (true) {
				Runnable runnable = this.nextTask();
				if (runnable == null) {
					return;
				}
				runnable.run();
			}
		}
	}

	private Runnable nextTask() {
		synchronized (this) {
			return (this.tasks.size() > 0) ? this.tasks.remove(0) : null;
		}
	}

	public void runPending() {
		this.drainQueue();
	}

	public void post(Runnable runnable) {
		synchronized (this) {
			this.tasks.add(runnable);
		}
	}
}
