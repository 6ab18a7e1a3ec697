/*
 * Declares the view and presenter contract of the HKSC entrust screen on top of the invest_base
 * MVP interfaces. The view exposes the form's code, price and amount fields, stock search results,
 * WudangView rows, rate, total balance and an order confirmation dialog fed with
 * EntrustConfirmData. The presenter covers stock search, quote refresh, price stepping, amount
 * selection, balance calculation and order placement. The int constants are shared codes for page
 * kind and entrust type.
 */
package com.jalvirex.android.trade_entrust.hksc;

import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface HKSCEntrustContract {

    /**
     * Page codes 0 to 2 for buy, sell and zero sell.
     */
    int PAGE_HKSC_BUY = 0;
    int PAGE_HKSC_SELL = 1;
    int PAGE_HKSC_ZERO_SELL = 2;

    /**
     * Entrust-type codes reuse the values 0 and 1 of the page codes, so an int alone does not tell
     * which set it comes from.
     */
    int ENTRUST_TYPE_ENHANCED_LIMIT = 0;
    int ENTRUST_TYPE_BID_LIMIT_ORDER = 1;

    interface IView<P extends IPresenter> extends IBaseView<P> {

        String getEntrustAmount();

        void setEntrustAmount(String amount);

        String getStockCode();

        void setStockCode(String code);

        String getEntrustPrice();

        void setEntrustPrice(String price);

        void setEachAmount(String amount);

        void setMaxAmount(String maxAmount);

        void setStockName(String name);

        void setStockExchangeType(String exchangeType);

        void dismissFuzzy();

        void showStockFuzzy(List<StockFuzzyBean> stockFuzzyBeans);

        void resetStockNameTextSize();

        void showToast(String msg);

        void setTotleBalance(String balance);

        void closeAllKeyBoard();

        void showWudangInfo(List<WudangView.WudangData> wudangList);

        void resetEntrustType();

        void releaseWudang();

        void onOrderSuccess();

        /**
         * The argument is what EntrustConfirmDialog renders and later hands back through its
         * confirm listener.
         */
        void showOrderDialog(EntrustConfirmDialog.EntrustConfirmData orderInfo);

        void setRate(String rate);

        void onTransmitStockInfo(String stockCode, String stockName, String exchangeType, String bs);

        void resetAmountHint();
    }

    /**
     * V is bounded by the raw IView type, so the presenter's view is not tied to a particular
     * IView type argument.
     */
    interface IPresenter<V extends IView> extends IBasePresenter<V> {

        void initArgument(int type);

        void queryStockFuzzy(String stockCode, String dicCode);

        void calculateTotalBalance();

        void clearViewWithoutStockCode();

        boolean isClear();

        String getExchangeType(String stockCode);

        int getStockPoint();

        void queryWudang(String code, String dicCode);

        void changeEntrustType(int type);

        void subtractPrice();

        void addPrice();

        void cancelRefreshWudang();

        void refreshWudang();

        void selectEntrustAmount(int position);

        void updateMaxAmount();

        void orderEntrust();

        /**
         * The only price exposed as a double; the other prices in this contract travel as strings.
         */
        double getContrastPrice();

        String getEntrustBs();

        void queryStockLink(String stockCode, String dicCode);

        void setStockFuzzyInfo(StockFuzzyBean stockFuzzyBean);

        String formatPrice();

        void submit();

        void setCanFuzzy(boolean b);

        boolean canFuzzy();
    }
}
