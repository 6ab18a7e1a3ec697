package com.jalvirex.android.trade_entrust.base;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Supplies the market, account and request flows that the entrust service reaches through
 * IEntrustProvider.getEntrustPresenter().
 */
public interface ITradeEntrustPresenter {

    /**
     * 获取股票所属市场
     * @return  股票所属市场
     */
    String getHqMarket();

    /**
     * 获取apsType
     * @return Aps类型
     */
    int getApsType();


    /**
     * 获取最大可买/可卖数量
     * @param stockCode  股票代码
     * @param entrustPrice  委托价格
     * @param totalAmount  总金额
     * @param entrustType  委托类型
     */
    Flowable<JSONArray> queryMaxBuyOrSell(String stockCode,
                                          String entrustPrice,
                                          String totalAmount,
                                          String entrustType);

    /**
     * 获取证券信息
     * @param stockCode 股票代码
     * @param entrustPrice 委托价格
     * @param entrustAmount 委托数量
     * @param entrustDirection 委托方向
     */
    Flowable<JSONArray> queryZhenQuanInfo(String stockCode, String entrustPrice, String entrustAmount, String entrustDirection);

    /***
     * 下单委托
     */
    Flowable<BaseJsonbean> entrustOrder(HashMap<String,String> paramsTemp);

    boolean isBuy();

    void afterStockLinkage();

    void queryPosition();

    String getConfirmTitle();

    /**
     * Returns one String. ITradeEntrustView.getEntrustType() has the same name but returns a list
     * of EntrustType, so the two are not interchangeable.
     */
    String getEntrustType();

    String getAccountType();

    int getStockCodeMaxLength();
}
