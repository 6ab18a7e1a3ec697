/*
 * Runs tasks on a shared pool with 5 core threads, at most 50 threads and a 5-second idle timeout.
 * AppInfo.THREAD_QUEUE_MODE, read when the class loads, picks direct handoff or a one-slot queue.
 * Rejected tasks are posted to BusinessHandler, and that posted task puts them into the queue,
 * waiting for room. The thread factory is shared and numbers threads from 0.
 */
package com.drateto.core.network;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.util.BusinessHandler;
import com.drateto.core.util.SseSerializable;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager implements SseSerializable {
	private static ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger counter = new AtomicInteger();

		@Override
		public Thread newThread(Runnable runnable) {
			return new Thread(runnable, "myThreadPool thread:" + counter.getAndIncrement());
		}
	};

	private static ThreadPoolExecutor executor;

	static {
		// Mode 1 holds no tasks: each task without an idle thread starts one, until 50 run at
		// once.
		if (AppInfo.THREAD_QUEUE_MODE == 1) {
			executor = new ThreadPoolExecutor(5, 50, 5000, TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(),
					threadFactory, new PostingRejectionHandler());
		} else {
			// With one slot, tasks 1 to 5 start core threads, task 6 waits, tasks 7 to 51 add
			// threads up to 50, and task 52 is rejected.
			executor = new ThreadPoolExecutor(5, 50, 5000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1),
					threadFactory, new PostingRejectionHandler());
		}
	}

	private ThreadPoolManager() {

	}

	public static void clearQueue() {
		executor.purge();
	}

	public static void execute(Runnable command) {
		executor.execute(command);
	}

	public static ThreadFactory getThreadFactory() {
		// Threads made elsewhere through this factory draw from the same counter, so the numbering
		// continues across pools.
		return ThreadPoolManager.threadFactory;
	}

	public static void removeQueue(Runnable command) {
		executor.remove(command);
	}

	public static void shutdown() {
		executor.shutdown();
	}

	public static class PostingRejectionHandler implements RejectedExecutionHandler {

		@Override
		public void rejectedExecution(final Runnable runnable, final ThreadPoolExecutor executor) {
			// Posting keeps the blocking put off the caller's thread, so execute returns at once
			// even when the pool is full.
			BusinessHandler.getInstance().post(new Runnable() {

				@Override
				public void run() {
					try {
						executor.getQueue().put(runnable);
					} catch (InterruptedException e) {
						L.printStackTrace(e);
					}
				}

			});

		}
	}
}
