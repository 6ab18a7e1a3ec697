/*
 * Single-method callback interface, invoked to run the strategy creation check.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.helper;

/**
 * @ClassName: ISmartWatchRuleCallBack
 */

public interface ISmartWatchRuleCallBack {
    void checkIsCanCreate();//校验策略回调
}
