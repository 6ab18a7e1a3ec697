/*
 * The view contract for the entrust screen, handed to the entrust processor through
 * TradeEntrustHelper. It renders wudang rows against the previous close, fuzzy stock lists, stock
 * accounts, up and down limits, the current price, the trade state and the total balance. It
 * returns the code, name, price and amounts the user entered as strings. Loading, toast, error and
 * dialog methods give feedback, and getViewContext exposes the host Activity.
 */
package com.jalvirex.android.trade_science_creation.module;

import android.app.Activity;

import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_science_creation.module.wudang.WudangView;
import com.jalvirex.android.trade_science_creation.quotation.StockFuzzyBean;

import java.util.List;

public interface ITradeEntrustView {

    //显示五档行情
    void showWudangInfo(List<WudangView.WudangData> data, double mPrevClose);

    //清空五档
    void clearWudang();

    //显示模糊数据
    void showStockList(List<StockFuzzyBean> arrStockFuzzyList);

    /**
     * setStockAccount applies one chosen account, while onGetStockAccount receives the full list.
     */
    void setStockAccount(StockAccountInfo mAccountInfo);

    Activity getViewContext();

    void onGetStockAccount(List<StockAccountInfo> accountInfos);

    void setDownLimit(String downLimit);

    void setStockCode(String stockCode);

    void setStockName(String stockName);

    String getEntrustPrice();

    void setNowPrice(String newPrice);

    void showError(String msg);

    void setEntrustAmount(String entrustAmount);

    void setEntrustPrice(String entrustPrice);

    void setMaxAmount(String entrustAmount);

    String getStockCode();

    String getStockName();

    String getEntrustAmount();

    String getEntrustTypeName();

    void setEntrustAmountByButton(String entrustAmount);

    void setEntrustPriceByButton(String entrustPrice);

    void onUpdateMaxAmount();

    void showToast(String msg, String code);

    /**
     * Returns a boolean, unlike the other show methods.
     */
    boolean showOrderDialog(EntrustConfirmDialog.EntrustConfirmData data);

    void showLoading(String msg);

    void closeLoading();

    void setUpLimit(String upLimit);

    void setTimeSharingPlanViewData(String entrustTime, String entrustPrice, String entrustVolume);

    void setStockIcon(int mBusinessType,String stockCode);

    void setStockUnitName(String unitName);

    void onGetMarketLimitInfo(List<EntrustType> data);

    void showCDRDialog(int type);

    void clearEntrustView();

    String getCurrentPageType();

    /**
     * Takes both a state code and its display name, so the view does not need to map codes to
     * text.
     */
    void setTradeState(String tradeState, String tradeStateName);

    void showLinkKCDialog(TradeBaseDialog.OnClickListener listener);

    void setTotalBalance(String totalBalance);

    /**
     * The maximum amount is read back as text, like the other form values.
     */
    String getMaxEntrustAmount();

}
