/*
 * Tracks progress toward a target with an AtomicInteger that callers step up or down until a
 * finish check reports the target or zero. It also keeps a separately stored total, mCount, that
 * only the constructor and setCount change, plus a plain sequence number.
 */
package com.drateto.core.util;

import com.drateto.core.disklrucache.L;

import java.util.concurrent.atomic.AtomicInteger;

public class CounterUtil implements SseSerializable {
    private final String tag = CounterUtil.class.getSimpleName();
    //采用AtomicInteger保证线程安全,原子类
    private AtomicInteger atomicCount = new AtomicInteger();
    private int mCount;//总的计数
    private int sequence;//全量计数

    public CounterUtil() {
    }

    public CounterUtil(int countquote) {
        L.i(tag, "CounterUtil: CounterUtil: [countquote]=" + countquote);
        this.mCount = countquote;
        atomicCount.set(countquote);
    }

    /**
     * 原子++操作
     */
    public void increment() {
        atomicCount.incrementAndGet();
    }

    /**
     * Returns the value before incrementing, so the first call gives 0; this int is not atomic
     * like the counter.
     */
    public int addNum(){
        return sequence++;
    }

    /**
     * Returns true only on the call that moves the counter onto countQuote. With the counter at 2
     * and countQuote 3, it increments to 3 and returns true; a later call sees 3 and returns false
     * without changing the counter.
     */
    public boolean isIncrementFinished(int countQuote) {
        if (atomicCount.get() != countQuote) {
            return atomicCount.incrementAndGet() == countQuote;
        }
        return false;
    }

    /**
     * 原子--操作
     */
    public void decrement() {
        atomicCount.decrementAndGet();
    }

    /**
     * True only for the call that takes the counter from 1 to 0; at 0 it returns false and leaves
     * the value unchanged.
     */
    public boolean isDecrementFinished() {
        if (atomicCount.get() != 0) {
            return atomicCount.decrementAndGet() == 0;
        }
        return false;
    }

    public boolean isFinishedZero() {

        return atomicCount.get() == 0;

    }

    public int getmCount() {
        return mCount;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
        atomicCount.set(mCount);
    }

    public int get(){
        return atomicCount.get();
    }
}
