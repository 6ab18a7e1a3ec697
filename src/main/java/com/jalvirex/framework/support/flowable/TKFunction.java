/*
 * apply takes and returns Object, so implementations cast as needed.
 */
package com.jalvirex.framework.support.flowable;

/**
 * TKFlowable.flatMap 的变换：由当前值得出下一个值（可以是另一个 TKFlowable）。
 */
public interface TKFunction {

    Object apply(Object o);
}
