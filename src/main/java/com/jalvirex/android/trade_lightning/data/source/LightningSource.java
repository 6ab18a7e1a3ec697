/*
 * Declares the five lightning-trade data operations as RxJava Flowables: two submissions that emit
 * a String message and three queries that emit lists of result beans. LightningStandardRepository
 * implements it over the network API, and LightningRepository implements it by delegating to that
 * class, so a new operation has to be added to both.
 */
package com.jalvirex.android.trade_lightning.data.source;

import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
import com.jalvirex.android.trade_lightning.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_lightning.data.bean.TodayEntrustBean;

import io.reactivex.Flowable;

import java.util.List;

public interface LightningSource {

    /**
     * 普通委托
     * @param String  stock_code, ---String  entrust_bs, -----String exchange_type,-----String  stock_account----String entrust_price-----String entrust_amount
     */
    Flowable<String> submitEntrust(String stock_code, String entrust_bs,String exchange_type,String stock_account,String entrust_price,String entrust_amount);

    /**
     * 普通撤单
     * @param String  entrust_no   ---String exchange_type
     */
    Flowable<String> submitRevocation(String entrust_no, String exchange_type);


    /**
     * 联动查询
     */
    Flowable<List<StockLinkageBean>> queryStockLinkage(String stock_code, String exchange_type,String entrust_bs, String entrust_price,String stock_type);

    /**
     * 撤挂单列表
     */
    Flowable<List<NormalRevocationBean>> queryRevocationList();


    /**
     * 今日委托
     */
    Flowable<List<TodayEntrustBean>> queryTodayEntrust();
}
