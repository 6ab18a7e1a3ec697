/*
 * The presenter contract used by the entrust processor. It returns RxJava Flowables for placing an
 * order from a string map of fields and for linkage queries that yield a JSON array. Its other
 * methods expose the buy or sell side, the entrust and account types, the confirm title, an aps
 * type and the stock code length limit.
 */
package com.jalvirex.android.trade_science_creation.module;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONArray;

public interface ITradeEntrustPresenter {

    boolean isBuy();
    String getEntrustType();
    //全新界面数据（存量股）
    void queryPosition();

    Flowable<EntrustResult> entrustOrder(HashMap<String,String> hashMap);

    Flowable<JSONArray> queryLinkage(String windCode, String stockCurrency, String entrustType, String entrustPrice, String entrustAmount);

    String getAccountType();

    String getConfirmTitle();

    int getApsType();

    void afterStockLinkage();

    int getStockCodeMaxLength();

}
