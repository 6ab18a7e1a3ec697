/*
 * Declares the view–presenter pair for the stock change list. The presenter loads the first page
 * and further pages, formats each row and follows the resume and stop calls. The view receives the
 * lists and supplies the server type, the date and the row count that the requests are built from.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.bean.StockChangeBean;

import java.util.ArrayList;

public interface StockChangeChildTaskContract {

    interface IStockChangeChildPresenter extends BasePresenter {
        void getDataList();

        String[] getChangeValueByType(int changeType, double changeValue, int stockType);

        String getChangeDescriptionByType(int changeType);

        String getSelectChangeType();

        void getAppendDataList();

        void onResume();

        void onStop();
    }

    interface IStockChangeChildView extends BaseView<IStockChangeChildPresenter> {

        int SERVER_TYPE_SELF_STOCK = 1;//我的自选
        int SERVER_TYPE_HS_LIST = 2;//沪深个股

        void showData(ArrayList<StockChangeBean> list);

        void appendData(ArrayList<StockChangeBean> list);

        int getPageNumber();

        /**
         * The auto refresh requests this many rows and shows a response only when its length
         * equals this count.
         */
        int getListCount();

        SmartRefreshLayout getRefreshView();

        int getServerType();

        String getSelectTime();

        void setSelectTime(String selectTime);
    }
}
