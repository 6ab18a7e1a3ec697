/*
 * Declares the presenter and view pair for the smart-watch entrance screen. The presenter holds
 * the stock identity set through its setters and drives quote loading across onResume and onStop.
 * The view only receives the resulting quote through showQuotationData.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

public interface SmartWatchABEntranceTaskContract {

    interface EntrancePresenter extends BasePresenter {

        void getStockData();
        void onResume();
        void onStop();
        void setStockCode(String code);
        void setStockMarket(String market);
        void setStockName(String name);
        void setStockType(String type);
        void initPush();
        String getStockCode();

        String getStockMarket();

        String getStockName();

        String getStockType();

    }

    interface EntranceView<T extends EntrancePresenter> extends BaseView<T> {
        void showQuotationData(String name, double curPri, double changPer, double prec);
        T getPresenter();
    }
}
