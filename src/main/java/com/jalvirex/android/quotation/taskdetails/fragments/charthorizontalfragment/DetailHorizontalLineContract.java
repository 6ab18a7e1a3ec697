/*
 * Pairs the landscape line-chart view with its presenter. The view exposes the stock keys, the
 * chart widget, and hooks to inflate sub-panels, show data or errors, and reset the chart for a
 * service type. The presenter loads data for a request or service type and hands results back
 * through setChartData.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.content.Context;
import android.widget.RadioButton;

import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

public interface DetailHorizontalLineContract {

    /**
     * Implemented by DetailHorizontalLineFragment, which answers the three stock getters from its
     * inherited mMarket, mCode and mTypeInt fields.
     */
    interface DetailHorizontalLineView extends BaseView<DetailHorizontalLinePresenter> {

        String getStockMarket();

        String getStockCode();

        int getStockType();

        void setMaVisible(int visible);

        void initIndexTarget();

        void initKViewSub();

        void initTViewSub();

        boolean isNDO();

        boolean isBk();

        boolean isHK();

        boolean isQQQH();

        void indexTargetVisibility(RadioButton mRadio, boolean isShow);

        void getContrastChartData();

        void sendMsgToH5GetCC();

        void showChartData();

        void showLoadingError();

        float getTempTurnover();

        SimpleChartView getSimpleChartView();

        Context getActivityContext();

        void showSimpleExpendView(int vs);

        void simpleChartReset(int serviceType);
    }

    interface DetailHorizontalLinePresenter extends BasePresenter {

        /**
         * Event codes run consecutively from 10066322. DetailHorizontalLineFragment passes each
         * one to registerListener with the chart view, so they must stay distinct from keys 1 and
         * 2, which it uses for radio buttons and groups.
         */
        int ON_SHOW_CROSSLINE = 10066322;
        int ON_CANDLE_ZOOM_MOVE = 10066323;
        int ON_CANDLE_ZOOM_CLAC = 10066324;
        int ON_SIMPLE_CHART_CLICK = 10066325;
        int ON_SIMPLE_VIEW_EXPAND = 10066326;
        int ON_SIMPLE_SIDE_INDEX_CLICK = 10066327;

        SimpleChartView getSimpleChartView();

        int getServiceType();

        void init();

        void onDestroy();

        void loadTimeShareData(int requestType);

        void loadWMData(int requestType);

        boolean setTheCurrentPointToTheEndData(TimeSharingBean mLastYpoint, BaseFieldBean bean);

        void addTheCurrentPointToTheEnd();

        void setChartData(Object object);

        void loadData(int serviceType);

        void initStockInfo();

    }
}
