/*
 * Wraps one ExecutorService per instance. The shared singleton uses a cached pool that grows with
 * demand and is never shut down here. Each instance built with a thread count owns a fixed pool,
 * which its caller stops with shutdown.
 */
package com.android.jalvirex.framework;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 框架公用的后台线程池
 */
public class ThreadManager {

    private static final ThreadManager sInstance = new ThreadManager();

    private final ExecutorService mExecutor;

    public static ThreadManager getInstance() {
        return sInstance;
    }

    private ThreadManager() {
        mExecutor = Executors.newCachedThreadPool();
    }

    /**
     * 固定线程数的独立线程池，用完调用shutdown
     */
    public ThreadManager(int threadCount) {
        // A threadCount of zero or less makes newFixedThreadPool throw IllegalArgumentException.
        mExecutor = Executors.newFixedThreadPool(threadCount);
    }

    public Future<?> submit(Runnable runnable) {
        return mExecutor.submit(runnable);
    }

    /**
     * 已提交的任务执行完后关闭线程池
     */
    public void shutdown() {
        mExecutor.shutdown();
    }
}
