/*
 * Defines the MVP contract for an entrust screen and the int codes it shares. Page type codes 0 to
 * 7 pick the buy, sell, credit and related variants, and the entrust type codes pick limit (0) or
 * market (1) pricing. The presenter takes a page type in init and in changeEntrustType, takes
 * fuzzy stock search results and wudang data, and works out price steps, the maximum amount and
 * the total balance. The view holds the form fields as strings, pushes them back through getters,
 * and shows the fuzzy popup, the order dialog and toasts.
 */
package com.jalvirex.android.trade_science_creation.module;

import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface EntrustContract {

    int PAGE_TYPE_NORMAL_BUY = 0;
    int PAGE_TYPE_NORMAL_SELL = 1;
    int PAGE_TYPE_CREDIT_BUY = 2;
    int PAGE_TYPE_CREDIT_SELL = 3;
    int PAGE_TYPE_CREDIT_FINANCING_BUY = 4;
    int PAGE_TYPE_CREDIT_MARGIN_SELL = 5;
    int PAGE_TYPE_CREDIT_VOUCHER_REPAYMENT = 6;
    int PAGE_TYPE_CREDIT_BUY_COUPONS = 7;

    //限价
    int ENTRUST_TYPE_LIMIT = 0;
    //市价
    int ENTRUST_TYPE_MARKET = 1;

    /**
     * Generic over its view so an implementation binds to a concrete IView. Page changes arrive as
     * the PAGE_TYPE_* ints above, and an amount choice arrives as an int selector in
     * selectEntrustAmount.
     */
    interface IPresenter<V extends IView> extends IBasePresenter<V> {
        void init(int pageType);

        boolean isBuy();

        void changeEntrustType(int pageType);

        String[] getEntrustTypeData();

        void onStockFuzzyError();

        StockFuzzyBean getStockFuzzyData();

        void setStockData(StockFuzzyBean stockFuzzQueryBean);

        int getStockPoint();

        String formatPrice();

        void setWudangData(String stockCode, String stockName, WudangBean wudangBean);

        void calculateTotalBalance();

        void updateMaxAmount();

        void clearViewWithoutStockCode();

        void selectEntrustAmount(int selectAmount);

        void submitEntrust();

        void queryStockLink();

        void addEntrustPrice();

        void subtractEntrustPrice();

        void selectMarketEntrustType(String Code);
    }

    /**
     * Every form field goes in and out as a String, so the presenter owns all parsing and
     * formatting of prices and amounts.
     */
    interface IView<P extends IPresenter> extends IBaseView<P> {

        void showFuzzyPop(List<StockFuzzyBean> list);

        void resetCanFuzzy();

        //显示五档
        void refreshWudang(String stockCode, String stockName);

        void releaseWudangView();

        void hideStockKeyboard();

        //销毁五档刷新计时器
        void cancelWudangRefresh();

        void setEntrustType(String type);

        void setStockCode(String stockCode);

        void setStockName(String stockName);

        void setEntrustPrice(String price);

        void setEntrustAmount(String amount);

        String getStockCode();

        String getStockName();

        String getEntrustPrice();

        String getEntrustAmount();

        String getEntrustType();

        void setStockUnit(String string);

        void setEntrustAmountHint(String string);

        void resetAmountHint();

        void setUpLimit(String limitUp);

        void setDownLimit(String limitDown);

        /**
         * Limits are set as strings but read back as doubles, so the view must parse the text it
         * was given.
         */
        double getLimitUp();

        double getLimitDown();

        void setTotleBalance(String totleBalance);

        void hideAllKeyboard();

        void showOrderDialog(EntrustConfirmDialog.EntrustConfirmData data);


        void resetEntrustType();

        void onTransmitStockInfo(String code, String stockName, String balance, String moneyLimit);

        void showToast(String unableBuy);

        void clearLastStockLength();

        void onOrderSuccess();

        void switchEntrustType(int pageType);
    }
}
