/*
 * Exposes an ITradeEntrustView, an ITradeEntrustPresenter and a boolean isAttach state;
 * implementations decide what each returns.
 */
package com.jalvirex.android.trade_science_creation.provider;

import com.jalvirex.android.trade_science_creation.module.ITradeEntrustPresenter;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustView;

public interface IEntrustProvider {

    ITradeEntrustView getEntrustView();

    ITradeEntrustPresenter getEntrustPresenter();

    boolean isAttach();
}
