/*
 * Declares the view and presenter pair for a stock-transfer entrust screen, both built on the
 * shared TradeQueryContract so the view also lists STPositionBean rows. The view exposes getters
 * and setters for the form fields (stock, price, amount, account, entrust type). It also covers
 * dialogs, toasts, loading, a stock suggestion list and wudang quotes. The presenter declares the
 * actions that drive those fields: stepping price and amount, fuzzy stock search, account lists,
 * maximum amount updates and order submission.
 */
package com.jalvirex.android.trade_stock_transfer.module.entrust;

import android.app.Activity;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public interface STEntrustContract {
    /**
     * IView is parameterised with IPresenter, and IPresenter with IView, so each side reaches the
     * other only through these interfaces.
     */
    interface IView extends TradeQueryContract.IView<STPositionBean, IPresenter> {
        void onGetStockAccount(List<StockAccountInfo> stockAccounts);

        String getEntrustAmount();

        String getEntrustPrice();

        void setEntrustAmount(String entrustNum);

        void setEntrustAmountByButton(String entrustNum);

        void requestFocusAmount();

        void setMaxAmount(String maxAmount);

        void setTotalBalance(String totalBalance);

        /**
         * The boolean tells the view whether the price was taken from a wudang quote rather than
         * from another source.
         */
        void setEntrustPrice(String price, boolean setFromWudang);

        void setStockCode(String stockCode);

        String getStockCode();

        void setStockName(String stockName);

        String getStockName();

        void setStockIcon(String code, String exchange);

        void setStockUnitName(String unitName);

        void setStockAccount(StockAccountInfo stockAccount);

        StockAccountInfo getStockAccountInfo();

        void selectAccount(int type, List<StockAccountInfo> data);

        void clearEntrustView();

        String getEntrustTypeName();

        String getMaxAmount();

        /**
         * Takes the upper limit first and the lower limit second.
         */
        void setUpOrDownLimit(String max, String min);

        List<EntrustType> getEntrustType();

        void setMarketSelectEnable(boolean enable);

        void closeKeyboard();

        Activity getViewContext();

        StockAccountInfo getStockAccountInfoByTag();

        void showDialogTips(String message);

        void onGetMarketLimitInfo(List<EntrustType> marketList);

        void closePicker();

        void clearWudang();

        /**
         * Pairs a list position with the chosen fuzzy search result.
         */
        void setReferData(int position, StockFuzzyBean stock);

        void showStockList(List<StockFuzzyBean> stocks);

        /**
         * Receives the quote rows together with the current price as a double.
         */
        void showWudangInfo(List<WudangView.WudangData> data, double nowPrice);

        void showToast(String message);

        void showLoading(String message);

        void closeLoading();
    }

    interface IPresenter extends TradeQueryContract.IPresenter<STEntrustContract.IView> {
        void init();

        void setIsBuy(boolean buy);

        void setMarketLimitInfo(String stockCode, boolean firstInit);

        void checkWarnTips();

        void setPriceByWuDang(StockWudangBean stockWudang);

        void reduceEntrustAmount();

        void addEntrustAmount();

        void queryStock(String stockName, String stockCode, StockAccountInfo stockAccountInfo);

        void refreshWudang(String stockCode, String stockMarket);

        void showWudangInfo(StockWudangBean stockWudang);

        void selectFuzzyStock(StockFuzzyBean stock);

        void reduceEntrustPrice();

        void addEntrustPrice();

        /**
         * Takes the fuzzy search results as a raw JSONArray, as updateMaxBuyOrSellData does for
         * maximum amount data.
         */
        void setStockFuzzyPop(JSONArray data);

        String getEntrustUnit();

        void refreshPositionByIcon();

        void returnRefreshPosition();

        void returnRefreshWudang();

        void calculatePosition(int posPercent);

        /**
         * Besides the search text, this receives the previously selected stock and the current
         * account.
         */
        void fuzzyQuery(String index, String searchContent, StockFuzzyBean oldStock, StockAccountInfo stockAccount);

        void updateEntrustInfo(StockAccountInfo stockAccount);

        void calculateTotalPrice();

        void initStockAccountList(String marketCode, StockAccountInfo stockAccount);

        ArrayList<StockAccountInfo> getStockTransferAccountList();

        void hangupWudang();

        void hangupPosition();

        void onChangeEntrustBs(String priceBs);

        void updatePageData();

        void setPosition(int pos);

        void clearEntrustData();

        void updateMaxAmount();

        void updateMaxBuyOrSellData(JSONArray maxData);

        void initDefStockAccountList();

        void submit();

        /**
         * Returns the order parameters as string key-value pairs.
         */
        HashMap<String, String> getEntrustParam();

        /**
         * Returns whether the current form passes the presenter's checks.
         */
        boolean checkEntrustInfo();

        void orderEntrust();

        List<EntrustType> getMarketOrderType();

        boolean isKCState();
    }
}
