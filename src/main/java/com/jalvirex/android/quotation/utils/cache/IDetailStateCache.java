/*
 * Declares the write side of the detail page state cache: each method stores one group of fields
 * for a market code, plus the global service type and the stock list.
 */
package com.jalvirex.android.quotation.utils.cache;

import com.jalvirex.android.aqf.bean.BasicStockBean;

import java.util.ArrayList;

public interface IDetailStateCache {
    void putCurPageServiceType(String marketCode, int serviceType);
    void putCurPageBaseDatas(String marketCode, String stockName, String stockCode, 
            String stockMarket, String stockType, String subType, int serviceType);

    void putDetailListDatas(ArrayList<BasicStockBean> datas);

    /**
     * Takes no market code, so the value applies across all detail pages.
     */
    void putDetailServiceType(int serviceType);

    void putMenuEventDatas(String marketCode, boolean isNormalTrade, String nowPrice, String limitUp,
                           String limtDown, String buy, String sell);

    void putWdMxTabSelectType(String marketCode, int tabType);

    void putWdMxIsExpand(String marketCode, boolean isExpand);

    void putAddChartPointDatas(String marketCode, String chartPointDatas);
}
