/*
 * Collects the integer codes and the view and presenter interfaces shared by the offer-list
 * screens. The codes come in groups for request type, contract type, tactics, lever and activity
 * filter. NTypeOfferView and TTypeOfferView extend TypeOfferView, which is bound to
 * NTypeOfferViewPresenter like NTypeOfferChooseView, while NTTypeOfferView is bound to
 * NTTypeOfferPresenter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.content.Context;

import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;

import java.util.ArrayList;

interface NDONTypeOfferTaskContract {
    //请求的数据类型
    int NDO_LIST_TYPE = 0;
    /**
     * Request and contract codes both start at 0 and overlap each other, whereas the tactics,
     * lever and activity codes take the separate values 1 to 12.
     */
    int NDO_LIST_TIME_TYPE = 2;

    //看涨、看跌、主力合约类型
    int NDO_TYPE_CONTRACT_ALL = 0;
    /**
     * NDONTypeOfferPresenter sends PUTTING and SUBSCRIPTION for two single buttons, while the all
     * code above serves both the all button and the last button.
     */
    int NDO_TYPE_CONTRACT_PUTTING = 1;
    int NDO_TYPE_CONTRACT_SUBSCRIPTION = 2;

    //期权交易类型
    int NDO_TACTICS_SHORT_UP = 1;
    int NDO_TACTICS_MID_UP = 2;
    int NDO_TACTICS_LONG_UP = 3;
    int NDO_TACTICS_SHORT_DOWN = 4;
    int NDO_TACTICS_MID_DOWN = 5;
    int NDO_TACTICS_LONG_DOWN = 6;

    //杠杆类型
    int NDO_LEVER_ALL_TYPE = 7;
    int NDO_LEVER_LESS_TEN_TYPE = 8;
    int NDO_LEVER_TEN_TO_TWENTY_TYPE = 9;
    int NDO_LEVER_GREATER_THAN_TWENTY_TYPE = 10;

    //是否只看活跃
    int NDO_DOING_ALL = 11;
    int NDO_DOING_ACTIVE = 12;

    //各种View
    interface NTTypeOfferView extends BaseView<NTTypeOfferPresenter> {
        void showNFragment();

        void showTFragment();

        void openChooseFragment();

        void openSearchFragment();

        void openStockUnderlying();

        void showData(StockFieldBean stockFieldBean);

        String getJumpMarket();

        String getJumpCode();

        String getJumpName();

        int getJumpType();

        Context getActivityContext();
    }

    /**
     * Adds filter visibility to the common list view; NDONTypeOfferPresenter shows the filter only
     * when the all button is checked.
     */
    interface NTypeOfferView extends TypeOfferView {
        //改变过滤器显示/隐藏状态
        void changeFilterState(boolean showState);

        //获取过滤器隐藏状态
        boolean getFilterShowState();

        void setFilterStateChangeInterface(FilterStateChangeInterface obj);

    }


    interface NTypeOfferChooseView extends BaseView<NTypeOfferViewPresenter> {
        void selectChoose(int chooseType);

        //tactics Click
        void tacticsClick(int tacticsType);

        //lever Click
        void leverClick(int leverType);

        //doing Click
        void doingCLick(int doingType);

        void closeChoose();

        void showChoose();

        void clickFilter();

        void goBack();
    }


    /**
     * Common surface for the list views: the presenter reads request parameters from
     * getBasicServiceParameter, calls showLoading before a reload and reports through showLoadData
     * or showLoadDataError.
     */
    interface TypeOfferView extends BaseView<NTypeOfferViewPresenter> {
        //改变合约状态
        void changeContractType(int contractType);

        //加载数据后的展示
        void showLoadData(Object obj);

        //加载数据失败的提示
        void showLoadDataError(String errorCode, String error_code);

        //展示加载框
        void showLoading(String message);

        //关闭加加载框
        void closeLoading();

        //获取筛选参数
        BasicServiceParameter getBasicServiceParameter();

        //返回上一页
        void goBack();

    }


    interface TTypeOfferView extends TypeOfferView {
        BasicServiceParameter getTimeListParameter();

        void hideTimeData();

        void showTimeData(Object obj);

        void showTimePOP();

        void selectTimePOP(int index);

        void closeTimePOP();

        /**
         * Overloads the inherited showLoadData(Object) with three separate lists.
         */
        void showLoadData(ArrayList<NDOTTypeBean> nc, ArrayList<NDOTTypeBean> nCall, ArrayList<NDOTTypeBean> nPut);
    }


    //各种Presenter
    interface NTTypeOfferPresenter extends BasePresenter {
        void onStop();

        void loadData();

        void onResume();

    }

    /**
     * In NDONTypeOfferPresenter, loadData stores its type so later refresh ticks repeat it, and
     * onResume and onPause register and unregister it for those ticks.
     */
    interface NTypeOfferViewPresenter extends BasePresenter {

        void loadData(int type);

        void onDestroy();

        void onResume();

        void onPause();
    }


}
