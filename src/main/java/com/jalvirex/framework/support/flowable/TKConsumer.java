package com.jalvirex.framework.support.flowable;

/**
 * TKFlowable 的结果接收者：accept 收到最终值，error 收到出错。
 */
public interface TKConsumer {

    void accept(Object result);

    void error(Throwable throwable);
}
