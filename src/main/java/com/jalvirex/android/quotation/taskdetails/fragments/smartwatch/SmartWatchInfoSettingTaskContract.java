/*
 * Pairs the alert settings presenter with its view: the presenter takes the stock identity through
 * setters, loads the quote, the diagnosis score and saved strategies, and follows the host's
 * resume and stop calls, while the view exposes the switches, threshold fields and create view the
 * presenter reads and writes, and shows quote data.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.views.SwitchView;

public interface SmartWatchInfoSettingTaskContract {
    interface SettingPresenter extends BasePresenter {
        void getStockData();

        void queryInfoFraction();

        void querySmartWatch();

        void setStockMarket(String market);

        void setStockCode(String code);

        void setStockName(String name);

        void setStockType(String type);

        String getStockMarket();

        String getStockCode();

        String getStockName();

        String getStockType();

        void onResume();

        void initPush();

        void onStop();
    }

    /**
     * The type parameter ties getPresenter to a SettingPresenter; SmartWatchInfoSettingPresenter
     * holds the view without it and casts it to SmartWatchInfoSettingFragment when submitting.
     */
    interface SettingView<T extends SettingPresenter> extends BaseView<T> {
        // 显示行情信息
        void showQuotationData(String stockName, double curPrice, double curRange, double prec);

        Context getFragmentContext();

        String getStockMarket();

        String getStockCode();

        String getStockName();

        String getStockType();

        void finish();

        SwitchView getNoticeSw();

        SwitchView getReportSw();

        SwitchView getTigerListSw();

        SwitchView getBigTradeSw();

        T getPresenter();

        View getCreateView();

        EditText getDiagnosisUpEdit();

        EditText getDiagnosisDownEdit();

    }
}
