package com.jalvirex.framework.support.flowable;

/**
 * TKFlowable.asynFlowable 的任务：subscribe 时以该 TKFlowable 调用 run，任务中加入的操作在
 * asynSubmit() 时执行。
 */
public interface Runnable {

    void run(TKFlowable flowable);
}
