/*
 * Contract for a search screen. The presenter reads the selected market and code, the stock list
 * and the BasicServiceParameter from the view, loads the time list and the data, and frees its
 * resources in onRelease. The view receives results through setTimeList and showDataList and
 * handles its pop-ups, selections and item clicks.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTargetContractTimeBean;

import java.util.ArrayList;

public interface INDOSearchTaskContract {

    interface INDOSearchView extends BaseView<INDOSearchPresenter> {
        //显示数据
        void showDataList(ArrayList dataList);

        void showStockPop();

        void showTimePop();

        void selectTime(String time);

        void selectBD(String bd);

        void setTimeList(ArrayList<NDOTargetContractTimeBean> timeList);

        void changeGGState(boolean isOpen);

        void selectRGType(boolean isBuy);

        void itemClick(int position);

        BasicServiceParameter getBasicServiceParameter();
        ArrayList<BasicStockBean> getAllStocks();

        String getCheckMarket();

        String getCheckCode();

    }

    interface INDOSearchPresenter extends BasePresenter {

        void loadTimeList();

        void loadData();


        void onRelease();
    }
}
