/*
 * A small chain runner: static factories and flatMap queue Just and FlatMap operators, and
 * subscribe runs them and hands the last value to a TKConsumer. Operators added before
 * observeOn_mainThread go to the sub list and those added after go to the ob list.
 * subscribeOn_newThread and observeOn_mainThread only set flags, which at subscribe time choose
 * whether the sub list runs on the caller or on the shared pool, and whether the ob list runs on
 * the UI thread. mDatas carries the value through each operator in order, and isHasError stops
 * later steps once a failure is reported. With asynFlowable, subscribe first runs the Runnable
 * with this flowable, and results come only after asynSubmit.
 */
package com.jalvirex.framework.support.flowable;

import android.annotation.SuppressLint;

import com.android.thinkive.framework.JalvirexInitializer;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class TKFlowable<R> {

    /**
     * Shared by every instance: a fixed pool of 10 threads named "pool-tkFlowable_newThread_N",
     * with N counting up from 1, used only when subscribeOn_newThread was called.
     */
    private static final ThreadPoolExecutor mPoolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(10, new ThreadFactory() {
        private static final String THREAD_NAME_STEM = "tkFlowable_newThread_%d";
        private final AtomicInteger mThreadId = new AtomicInteger(1);

        @SuppressLint("DefaultLocale")
        @Override
        public Thread newThread(java.lang.Runnable r) {
            Thread t = new Thread(r);
            t.setName("pool-" + String.format(THREAD_NAME_STEM, mThreadId.getAndIncrement()));
            return t;
        }
    });

    /**
     * Operators added by flatMap while the Runnable is executing; asynSubmit moves them to the
     * front of the sub list.
     */
    private ArrayList<BaseOperator> mRunOperatorList = new ArrayList<>();
    private ArrayList<BaseOperator> mOperatorSubList = new ArrayList<>();
    private ArrayList<BaseOperator> mOperatorObList = new ArrayList<>();
    private TKConsumer mConsumer;
    /**
     * Set when subscribe starts the Runnable and cleared when asynSubmit ends; while set, flatMap
     * routes to mRunOperatorList and subscribe does not start the Runnable again.
     */
    private boolean isExeRunnable = false;
    private boolean isHasError = false;
    /**
     * Value passed from one operator to the next; it is not reset between exeSubResult and
     * exeObResult, so the ob list starts from the sub list's last result.
     */
    private Object mDatas;
    private Runnable mRunnable;
    private Throwable mThrowable;

    private boolean hasSubscribeOn;
    private boolean hasObserveOn;

    public TKFlowable() {
        mRunOperatorList.clear();
        mOperatorSubList.clear();
        mOperatorObList.clear();
        hasSubscribeOn = false;
        hasObserveOn = false;
        isExeRunnable = false;
    }

    public static TKFlowable asynFlowable(Runnable runnable) {
        return new TKFlowable().addRunnable(runnable);
    }

    private TKFlowable addRunnable(Runnable runnable) {
        mRunnable = runnable;
        isExeRunnable = false;
        return this;
    }

    public static <R> TKFlowable<R> create(Object item) {
        return just(item);
    }

    public static <R> TKFlowable<R> just(Object item) {
        return new TKFlowable<R>().just1(item);
    }

    /**
     * The throwable is queued as an ordinary Just value, not as mThrowable, so with no later
     * failing step it reaches the consumer through accept.
     */
    public static TKFlowable error(Throwable throwable) {
        return just(throwable);
    }

    public TKFlowable subscribeOn_newThread() {
        this.hasSubscribeOn = true;
        return this;
    }

    public TKFlowable observeOn_mainThread() {
        this.hasObserveOn = true;
        return this;
    }

    private TKFlowable just1(Object item) {
        final Just just = new Just(item);
        if (hasObserveOn) {
            mOperatorObList.add(just);
        } else {
            mOperatorSubList.add(just);
        }
        return this;
    }

    public TKFlowable flatMap(final TKFunction function) {
        final FlatMap flatMap = new FlatMap(function);
        if (isExeRunnable) {
            mRunOperatorList.add(flatMap);
        } else if (hasObserveOn) {
            mOperatorObList.add(flatMap);
        } else {
            mOperatorSubList.add(flatMap);
        }
        return this;
    }

    /**
     * Replaces the current value with obj and ignores the incoming one.
     */
    public TKFlowable onNext(final Object obj) {
        return flatMap(new TKFunction() {
            @Override
            public Object apply(Object o) {
                return obj;
            }
        });
    }

    /**
     * A throwable set here makes subscribe skip all operators and post consumer.error on the UI
     * thread.
     */
    public TKFlowable onError(Throwable throwable) {
        this.mThrowable = throwable;
        return this;
    }

    public void asynSubmit() {
        // Once an error has been reported, the resubmit is dropped.
        if (isHasError) {
            isExeRunnable = false;
            return;
        }
        if (isExeRunnable) {
            // Operators added by the Runnable run before those queued earlier; for example, sub
            // list [A] and run list [B] become [B, A].
            mOperatorSubList.addAll(0, mRunOperatorList);
        }
        // subscribe still sees isExeRunnable as true here, so it runs the operators instead of
        // starting the Runnable again.
        subscribe(mConsumer);
        isExeRunnable = false;
    }

    public void subscribe(final TKConsumer consumer) {
        mConsumer = consumer;
        if (mConsumer == null) {
            return;
        }
        if (mThrowable != null) {
            JalvirexInitializer.getInstance().runOnUiThread(new java.lang.Runnable() {
                @Override
                public void run() {
                    mConsumer.error(mThrowable);
                }
            });
            isHasError = true;
            return;
        }
        // The first subscribe on an asynFlowable only starts the Runnable and returns; operators
        // run only when asynSubmit reenters subscribe with the stored consumer.
        if (!isExeRunnable && mRunnable != null) {
            isExeRunnable = true;
            mRunnable.run(this);
            return;
        }
        // The two flags give four cases. With neither, everything runs on the caller. With observe
        // only, the sub list runs on the caller and the ob list on the UI thread. With subscribe
        // only, both lists run and deliver on a pool thread. With both, the sub list runs on the
        // pool and the ob list and delivery on the UI thread.
        if (!hasSubscribeOn && !hasObserveOn) {
            Object result = exeSubResult();
            if (!isHasError && result != null) {
                consumer.accept(result);
            }
        } else if (!hasSubscribeOn) {
            exeSubResult();
            if (isHasError) {
                return;
            }
            JalvirexInitializer.getInstance().runOnUiThread(new java.lang.Runnable() {
                @Override
                public void run() {
                    Object result = exeObResult();
                    if (!isHasError && result != null) {
                        consumer.accept(result);
                    }
                }
            });
        } else if (!hasObserveOn) {
            mPoolExecutor.execute(new java.lang.Runnable() {
                @Override
                public void run() {
                    exeSubResult();
                    if (!isHasError) {
                        Object result = exeObResult();
                        if (!isHasError && result != null) {
                            consumer.accept(result);
                        }
                    }
                }
            });
        } else {
            mPoolExecutor.execute(new java.lang.Runnable() {
                @Override
                public void run() {
                    exeSubResult();
                    if (isHasError) {
                        return;
                    }
                    JalvirexInitializer.getInstance().runOnUiThread(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            Object result = exeObResult();
                            if (!isHasError) {
                                consumer.accept(result);
                            }
                        }
                    });
                }
            });
        }
    }

    private Object exeSubResult() {
        return exeResult(mOperatorSubList);
    }

    private Object exeObResult() {
        return exeResult(mOperatorObList);
    }

    private Object exeResult(ArrayList<BaseOperator> operators) {
        try {
            for (BaseOperator operator : operators) {
                if (operator instanceof TKFlowable.Just) {
                    Just just = (Just) operator;
                    mDatas = just.just();
                } else if (operator instanceof TKFlowable.FlatMap) {
                    FlatMap flatMap = (FlatMap) operator;
                    mDatas = flatMap.flatMap(mDatas);
                }
                //防止多次嵌套
                if (mDatas != null && mDatas instanceof TKFlowable) {
                    TKFlowable flatFlowable = (TKFlowable) mDatas;
                    flatFlowable.mConsumer = mConsumer;
                    mDatas = flatFlowable.exeSubResult();
                    if (flatFlowable.isHasError) {
                        isHasError = true;
                        break;
                    }
                }
            }
        } catch (final Throwable throwable) {
            // An exception from any operator is posted to the consumer's error on the UI thread,
            // reporting mDatas instead when the value held at failure is itself a Throwable; with
            // no consumer, the exception is swallowed and isHasError stays unchanged.
            if (mConsumer != null) {
                JalvirexInitializer.getInstance().runOnUiThread(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        if (mDatas instanceof Throwable) {
                            mConsumer.error((Throwable) mDatas);
                        } else {
                            mConsumer.error(throwable);
                        }
                    }
                });
                isHasError = true;
            }
        }
        return mDatas;
    }

    private interface BaseOperator {
    }

    /**
     * Operator that ignores the incoming value and yields its fixed item.
     */
    private class Just implements BaseOperator {

        private Object mItem;

        private Just(Object item) {
            mItem = item;
        }

        private Object just() {
            return mItem;
        }
    }

    /**
     * Operator that passes the current value to a TKFunction and yields what it returns.
     */
    private class FlatMap implements BaseOperator {
        private TKFunction mFunction;

        private FlatMap(TKFunction function) {
            mFunction = function;
        }

        public Object flatMap(Object o) {
            return mFunction.apply(o);
        }
    }


}
