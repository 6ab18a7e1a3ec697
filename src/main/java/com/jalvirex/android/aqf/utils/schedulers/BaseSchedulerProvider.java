/*
 * Interface for the four RxJava schedulers the code asks for, so another implementation can be
 * supplied in their place.
 */
package com.jalvirex.android.aqf.utils.schedulers;

import io.reactivex.Scheduler;

/**
 * 提供 rx 的调度器，便于替换。
 */
public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    Scheduler newThread();
}
