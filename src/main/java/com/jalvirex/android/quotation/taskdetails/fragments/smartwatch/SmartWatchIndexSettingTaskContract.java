/*
 * Defines the paired view and presenter contracts for a stock watch settings screen. The view
 * supplies its Android context, its root and child views and the selected stock's market, code,
 * type and name, and it renders quotes, effective-time choices and errors. The presenter keeps the
 * same four stock fields through setters and getters, registers watches from a map of changed
 * parameters, loads stock data and exposes onResume and onStop for lifecycle forwarding.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.helper.ISmartWatchRuleCallBack;

import java.util.ArrayList;
import java.util.Map;

/**
 * 指标设置单独抽离的任务
 */
public interface SmartWatchIndexSettingTaskContract {

    /**
     * T binds each view to its presenter type, so getPresenter returns that type without a cast;
     * rule callbacks arrive through ISmartWatchRuleCallBack.
     */
    interface SettingView<T extends SettingPresenter> extends BaseView<T>,ISmartWatchRuleCallBack {

        Context getFragmentContext();

        View getCreateView();

        View getViewByID(int id);

        void resetRatioViewLayout(String title, boolean isUp, String yesterdayClose);

        void showQuotationData(String stockNameStr, double nowPrice, double ratio, double yesterdayClose);

        void selectEffectiveTime(String effectiveTime);

        SmartWatchListItemBean getBringInInfoBean();

        T getPresenter();

        String getStockMarket();

        String getStockCode();

        String getStockType();

        String getStockName();

        void showEffectiveTimeErrorTv(String msg);
    }


    interface SettingPresenter extends BasePresenter {

        void regSmartWatch(Map<String, Object> changedParam, String msg);

        void setEffectiveTime(String time);

        void getStockData();

        void ratioPopConfirm(String[] strings,ArrayList<String> cancelViewIds);

        void setStockMarket(String market);

        void setStockCode(String code);

        void setStockName(String name);

        String getStockMarket();

        String getStockCode();

        String getStockType();

        String getStockName();

        void setStockType(String type);

        void setRatioTipType(int type);

        void initPush();

        void onResume ();

        void onStop ();
    }

}
