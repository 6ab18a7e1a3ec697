/*
 * Callbacks the reverse-repo screen implements: two button handlers, plus the success and error
 * results of the fund lookup.
 */
package com.jalvirex.android.trade_bz.gz.reverse;

import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;

/**
 * 描述：  国债逆回购 view层
 */
public interface IGzReverseView {

    void onClickSell();

    void onClickRevocation();

    void moneySuccess(MoneySelectBean info);

    void moneyError(String errorInfo);

}
