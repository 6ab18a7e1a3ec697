/*
 * A refresh action that reports its outcome as a Flowable of strings.
 */
package com.jalvirex.android.trade_home.home;

import io.reactivex.Flowable;

public interface ITradeHomeRefresh {

    Flowable<String> refresh();
}
