/*
 * Defines the contract between the order-book panel's view and its presenter. StockPanKouTaskView
 * supplies the stock's identity and type and receives data, plate maps, dialogs and errors.
 * StockPanKouTaskAction is the loading and lifecycle API the presenter implements.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments;

import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.framework.support.mvp.TkMvpBaseView;

import java.util.HashMap;
import java.util.List;

public interface StockPanKouTaskContract {

    /**
     * The presenter passes NORMAL_SHOW_TYPE on every showData call.
     */
    public static final int NORMAL_SHOW_TYPE = 0;// 普通切换，
    public static final int TIME_SHARE_SHOW_TYPE = 1;// 分时板块之间切换使用
    public static final int K_LINE_SHOW_TYPE = 2;// k线和分时图之间的切换


    interface StockPanKouTaskView extends TkMvpBaseView {

        String getStockMarket();

        String getStockCode();

        int getStockTypeInt();

        String getStockType();

        int getStockInfoType();

        String getSubType();

        /**
         * refreshKzzData writes updated bond fields into the returned bean in place and shows it
         * again. It skips the update when this is null.
         */
        StockFieldBean getFieldBean();

        void showData(Object object, boolean isStockchanged, boolean needJudge, int showType);

        void setPlantData(HashMap<String, List<StockFieldBean>> data);

        void showLoadPlantDialogDataError(String msg, String error, boolean noReconnect);

        void showPlantPanKouDialog(boolean isAShare, HashMap<String, List<StockFieldBean>> data, boolean simple);

        void getDialogPlateData(boolean forceRefresh);

        void showPlant(Object obj);

        void showNdoUnderlyingData(Object obj);

        ///NDO时用的变量
        String getNdoStockCode();

        String getNdoStockMarket();

        String getNdoStockName();

        /**
         * Read in init to build the NDO module when the stock type is NDO.
         */
        int getNdoStockType();
    }

    interface StockPanKouTaskAction {

        /**
         * Must be called with a view attached before the load and lifecycle methods, since it
         * creates the modules and timers they use.
         */
        void init();

        void loadData();

        void loadPanKouData();

        void loadNdoUnderlyingData();

        void loadPlateData();

        void release();

        void onResume();

        void onStop();

        void stopPlateDialogTimeTask();

    }
}
