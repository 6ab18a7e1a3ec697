package com.android.jalvirex.framework.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 流水号生成器：进程内递增，从 1 开始，溢出后回到 1
 */
public class FlowNoGenerater {

    private static final FlowNoGenerater sInstance = new FlowNoGenerater();

    private final AtomicInteger mFlowNo = new AtomicInteger(0);

    public static FlowNoGenerater getInstance() {
        return sInstance;
    }

    private FlowNoGenerater() {
    }

    public int generaterFlowNo() {
        int next;
        int current;
        do {
            current = mFlowNo.get();
            next = current >= Integer.MAX_VALUE ? 1 : current + 1;
        } while (!mFlowNo.compareAndSet(current, next));
        return next;
    }
}
