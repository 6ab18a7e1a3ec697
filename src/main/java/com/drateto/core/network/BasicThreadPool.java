/*
 * Runs submitted tasks on one shared ThreadPoolExecutor with 1 core thread, at most 50 threads and
 * a 5-second idle timeout for extra threads. AppInfo.THREAD_QUEUE_MODE, read once when the class
 * loads, picks either direct handoff or a one-slot queue. When the pool is full, the rejected task
 * is handed to BusinessHandler, and a posted task later puts it into the executor's queue.
 */
package com.drateto.core.network;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.util.BusinessHandler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BasicThreadPool
{
	private static ThreadFactory threadFactory = new ThreadFactory() {
		@Override
		public Thread newThread(Runnable command) {
			return new Thread(command, "myThreadPool thread:" + System.currentTimeMillis());
		}
	};

	private static ThreadPoolExecutor executor;

	static {
		if (AppInfo.THREAD_QUEUE_MODE == 1) {
			// SynchronousQueue holds nothing, so each task without an idle thread gets a new
			// thread, and the 51st task running at once is rejected.
			executor = new ThreadPoolExecutor(1, 50, 5000, TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(),
					threadFactory, new DeferredRejectionHandler());
		} else {
			// With one slot, task 1 starts the core thread, task 2 waits in the slot, tasks 3 to
			// 51 add threads 2 to 50, and task 52 is rejected.
			executor = new ThreadPoolExecutor(1, 50, 5000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1),
					threadFactory, new DeferredRejectionHandler());
		}
	}

	public static void execute(Runnable command) {
		executor.execute(command);
	}

	public static void clearQueue() {
		executor.purge();
	}

	public static void removeQueue(Runnable command) {
		executor.remove(command);
	}

	private static class DeferredRejectionHandler implements RejectedExecutionHandler {
		@Override
		public void rejectedExecution(final Runnable runnable, final ThreadPoolExecutor executor) {
			// The blocking put runs inside the posted Runnable, not in rejectedExecution, so
			// execute() returns without waiting for room.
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
