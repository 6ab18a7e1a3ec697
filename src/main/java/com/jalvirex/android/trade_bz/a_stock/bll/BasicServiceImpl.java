/*
 * Gives page services empty lifecycle hooks that subclasses override as needed.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

/**
 * 页面业务(请求+数据处理)的基类，页面在 onResume/onStop 时通知它
 */
public abstract class BasicServiceImpl {

    public void onResume() {
    }

    public void onStop() {
    }
}
