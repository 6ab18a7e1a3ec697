/*
 * Pairs a child view with its presenter. The view supplies the code, market and type to query and
 * renders whatever result object arrives through showData. The presenter is driven by getData and
 * by the lifecycle calls. The presenter's *_SERVICE_TYPE constants are the dataType values getData
 * accepts; CLICK_EVENT_TYPE is a separate event code.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.view.View;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

public interface INDOInfoTaskContract {

    interface INDOInfoChildView extends BaseView<INDOInfoChildPresenter>{
        String getCode();
        String getMarket();

        String getType();
        void showData(Object object);
    }

    interface INDOInfoChildPresenter extends BasePresenter{
        //点击Event
        int CLICK_EVENT_TYPE = 10;

        //明细（估值、盈亏）
        int DETAIL_RATION_SERVICE_TYPE = 1;
        //追加保证金
        int DETAIL_APPEND_SERVICE_TYPE = 2;
        //挂牌
        int HAND_SERVICE_TYPE = 3;
        //新闻
        int NEWS_SERVICE_TYPE = 4;
        //总盈亏
        int PROFIT_LOSS_SERVICE_TYPE = 5;

        void getData(int type);
        void getData(int dataType, ICallBack callBack);

        void onDestroy();

        void onResume();

        void onStop();

        @Override
        void registerListener(int type, View view);
    }
}
