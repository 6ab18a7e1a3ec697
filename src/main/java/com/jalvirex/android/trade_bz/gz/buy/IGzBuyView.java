/*
 * Callbacks the bond-buy screen implements: success and error results for the linkage, quote,
 * order and order-book requests, plus one handler for each button tap and for text changes.
 */
package com.jalvirex.android.trade_bz.gz.buy;

import com.jalvirex.android.trade_bz.a_stock.bean.CodeTableBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockBuySellDish;

/**
 * 描述：  国债买入view层
 */
public interface IGzBuyView {
    void linkSuccess(GzLinkBean gzLinkBean, boolean isLoadDialog);

    void hq20000Success(CodeTableBean typeCodeBean, boolean isShowLoadingDialog);

    void linkError(String errorInfo, boolean isLoadDialog);

    void hq2000Error(String errorInfo, boolean isShowLoadingDialog);

    void onClickBack();

    void onClickAmountAdd();

    void onClickAmountDelete();

    void onClickPriceDelete();

    void onClickRefresh();

    void onClickPriceAdd();

    void onClickWuDang(int type);

    void onClickSell();

    void showAboutDialog();

    void sellSuccess(String text);

    void sellError(String errorInfo);

    void onTextChange();

    void wuDangPanSuccess(StockBuySellDish data);

    void wuDangPanError(String message, boolean isShowLoadingDialog);

    /**
     * Unlike the one-argument form, this overload also carries the stock code and a dialog flag
     * along with the order-book data.
     */
    void wuDangPanSuccess(StockBuySellDish stockBuySellDishInfo, String stockCode, boolean isLoadDialog);

    void voidHQStockMarketData(String marketPrefix);
}
