/*
 * Creates one process-wide thread pool when the class loads and exposes it as EXECUTOR.
 */
package com.jalvirex.android.aqf.utils.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 行情模块的后台线程池：最多 4 个线程，空闲 30 秒后回收，任务排队执行。
 */
public class HqExecutorUtil {
    /**
     * Names threads hq-executor-1, hq-executor-2 and so on; the number keeps rising as threads
     * that timed out are replaced.
     */
    private static final AtomicInteger COUNT = new AtomicInteger(1);

    public static final ExecutorService EXECUTOR;

    static {
        // Core and maximum size are both 4 and the queue has no bound. Tasks beyond four wait in
        // order instead of being rejected or starting more threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "hq-executor-" + COUNT.getAndIncrement());
                // Daemon threads do not keep the process alive by themselves.
                thread.setDaemon(true);
                return thread;
            }
        });
        // Lets even core threads end after 30 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
    }
}
