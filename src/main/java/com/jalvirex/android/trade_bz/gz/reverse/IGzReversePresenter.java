/*
 * Declares the fund lookup the reverse-repo screen triggers, keyed by a money type.
 */
package com.jalvirex.android.trade_bz.gz.reverse;

/**
 * 描述：  逆回购presenter
 */
public interface IGzReversePresenter {
    void requestMyHoldPager(int moneyType);
}
