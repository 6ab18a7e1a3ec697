/*
 * Declares the two sides of the money-map screen: the view shows money-flow and large-order
 * results and reports the stock's market, code and type, and the action object fetches data and
 * drives the refresh timer.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money;

import com.jalvirex.framework.support.mvp.TkMvpBaseView;

public interface MoneyMapContract {

    interface MoneyMapView extends TkMvpBaseView {

        void showMoneyFlowData(Object data);

        void showLargeData(Object data);

        void showNoLargeData();

        String getStockMarket();

        String getStockCode();

        String getStockType();
    }

    interface MoneyMapAction {

        void init();

        void getMoneyMapData();

        void onResume();

        void onPause();

        void release();
    }

}
