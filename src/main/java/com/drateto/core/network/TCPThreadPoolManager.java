/*
 * Runs tasks on a shared pool with 3 core threads, at most 50 threads, a 5-second idle timeout and
 * a 10-slot queue. Tasks 1 to 3 start core threads, tasks 4 to 13 queue, tasks 14 to 60 add
 * threads up to 50, and from then on the rejection handler makes the caller wait for a queue slot.
 * Threads are named with a counter starting at 0.
 */
package com.drateto.core.network;

import com.drateto.core.disklrucache.L;
import com.drateto.core.util.SseSerializable;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TCPThreadPoolManager implements SseSerializable {
	private static int CORE_POOL_SIZE = 3;
	private static int MAX_POOL_SIZE = 50;
	private static int KEEP_ALIVE_TIME = 5000;

	private static ThreadFactory threadFactory = new ThreadFactory(){
		private final AtomicInteger counter = new AtomicInteger();
		@Override
		public Thread newThread(Runnable runnable) {
			// Names share the prefix used by ThreadPoolManager, whose counter is separate, so the
			// same name can appear in both pools.
			return new Thread(runnable, "myThreadPool thread:" + counter.getAndIncrement());
		}
	};
	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
			TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(10), threadFactory, new BlockingRejectionHandler());

	private TCPThreadPoolManager() {}

	public static void clearQueue() {
		executor.purge();
	}

	public static void execute(Runnable command) {
		executor.execute(command);
	}

	public static void removeQueue(Runnable command) {
		executor.remove(command);
	}

	public static void shutdown() {
		executor.shutdown();
	}

	private static class BlockingRejectionHandler implements RejectedExecutionHandler
	{
		@Override
		public void rejectedExecution(final Runnable runnable, final ThreadPoolExecutor executor)
		{
			try
			{
				// put runs on the thread that called execute, so execute blocks until a queue slot
				// frees or the thread is interrupted.
				executor.getQueue().put( runnable );
			}
			catch ( InterruptedException e )
			{
				L.printStackTrace(e);
			}
		}
	}
}
