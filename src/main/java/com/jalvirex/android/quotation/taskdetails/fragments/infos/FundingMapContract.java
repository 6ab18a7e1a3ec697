/*
 * Pairs the capital-flow view with its presenter. The presenter reads stock code, market and type
 * from the view, fetches a date and a flow list, and then calls the view's pie, list and no-data
 * displays.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FundsBean;
import com.jalvirex.framework.support.mvp.TkMvpBaseView;

public interface FundingMapContract {


  public  interface FundingMapView extends TkMvpBaseView {

        void calculationShowPieData(FundsBean lastDataBean);

        String getStockCode();

        void showListData(Object listData);

        void showNoData();

        void showPieChartView();

        void showNoPieChartView();

        String getStockMarket();

        String getStockType();


    }

  public  interface FundingMapAction {

        void init();

        void getFundingMapServerData(ICallBack callBack);

        void getFundingMapData();

        /**
         * Returns the date stored by the last successful getFundingMapServerData call, or an empty
         * string before one has succeeded.
         */
        String getQHDate();

        void release();


    }

}
