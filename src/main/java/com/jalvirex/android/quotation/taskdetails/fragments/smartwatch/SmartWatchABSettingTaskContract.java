/*
 * Declares the presenter and view pair for the alert-setting screen. The presenter carries the
 * stock identity, alert type and tip types, queries and registers watch rules, and exposes eleven
 * viewType constants. The view exposes loading and layout-reset hooks, one inflate method per
 * alert kind, and access to its root view, context and incoming list item.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.helper.ISmartWatchRuleCallBack;

import java.util.ArrayList;
import java.util.Map;

public interface SmartWatchABSettingTaskContract {

    interface SettingPresenter extends BasePresenter {
        void getStockData();

        void onResume();

        void onStop();

        void setStockCode(String code);

        void setStockMarket(String market);

        void setStockName(String name);

        void setStockType(String type);

        void setServerType(int type);
        void setLossProfitTipType(int tipType);
        void setRatioTipType(int tipType);

        void setEffectiveTime(String effectiveTime);

        String getStockCode();

        String getStockMarket();

        String getStockName();

        String getStockType();

        int getLossProfitTipType();

        int getRatioTipType();

        void initPush();


        /**
         * Alert kinds numbered 0 to 10, each one greater than the previous. Buy kinds come first
         * (0 to 4) and sell kinds after (5 to 10). The entrance presenter sends them as the
         * viewType extra, and inserting a constant mid-list shifts every later value. Interface
         * fields are implicitly public, static and final.
         */
        static final int BUY_PRICE_TYPE = 0;
        static final int BUY_RATIO_TYPE = BUY_PRICE_TYPE + 1;
        static final int BUY_REBOUND_TYPE = BUY_RATIO_TYPE + 1;

        static final int BUY_BUY_PRICE_ONE_TYPE = BUY_REBOUND_TYPE + 1;

        static final int BUY_SELL_PRICE_ONE_TYPE = BUY_BUY_PRICE_ONE_TYPE + 1;
        /**
         * SELL_PRICE_TYPE, value 5, starts the sell group.
         */
        static final int SELL_PRICE_TYPE = BUY_SELL_PRICE_ONE_TYPE + 1;

        static final int SELL_RATIO_TYPE = SELL_PRICE_TYPE + 1;

        static final int SELL_STOP_LOSS_TYPE = SELL_RATIO_TYPE + 1;

        static final int SELL_FALL_BACK_TYPE = SELL_STOP_LOSS_TYPE + 1;

        static final int SELL_BUY_PRICE_ONE_TYPE = SELL_FALL_BACK_TYPE + 1;

        static final int SELL_SELL_PRICE_ONE_TYPE = SELL_BUY_PRICE_ONE_TYPE + 1;

        /**
         * Query results come back through the supplied ICallBack rather than as a return value.
         */
        void querySmartWatch(Map<String, Object> param, ICallBack callBack);
        void regSmartWatch(Map<String, Object> param, String enabled, String serialNo) ;
        void ratioPopConfirm(String[] scopes, ArrayList<String> dialogList);
    }

    /**
     * Also extends ISmartWatchRuleCallBack, so any implementing view must handle that interface's
     * callbacks as well.
     */
    interface SettingView<T extends SettingPresenter> extends BaseView<T>, ISmartWatchRuleCallBack {

        void showQuotationData(String name, double curPri, double changPer, double prec);

        void resetRatioViewLayout(String enabled, boolean haveSelected, String defaultId);

        void resetProfitLossViewLayout(String enabled, boolean haveSelected, boolean isNeedReset);

        void showLoadingDialog();

        void hideLoadingDialog();

        void selectEffectiveTime(String time);

        void showEffectiveTimeErrorTv(String b);

        /**
         * There is one inflate method for each viewType constant, named after it, eleven in all.
         */
        void inflateBuyPriceLayout();

        void inflateBuyRatioLayout();

        void inflateBuyReboundLayout();

        void inflateBuyBuyPriceOneLayout();


        void inflateBuySellPriceOneLayout();

        void inflateSellPriceLayout();

        void inflateSellRatioLayout();

        void inflateSellStopLossLayout();

        void inflateSellFallBackLayout();

        void inflateSellBuyPriceOneLayout();

        void inflateSellSellPriceOneLayout();

        View getViewByID(int id);

        View getCreateView();

        Context getFragmentContext();

        SmartWatchListItemBean getBringInInfoBean();

        T getPresenter();
    }

}
