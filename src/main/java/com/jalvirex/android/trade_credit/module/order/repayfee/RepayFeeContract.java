/*
 * Defines how the repay-fee screen and its presenter talk to each other. Constants choose normal
 * or assigned-contract mode and describe the state of the contract selector. The view exposes
 * input getters and display setters. The presenter queries contract and linkage data, holds the
 * chosen contract list and indices, and places an order in two steps: submit, then orderEntrust
 * once the confirmation dialog is accepted.
 */
package com.jalvirex.android.trade_credit.module.order.repayfee;

import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface RepayFeeContract {

    //合约委托类型
    int TYPE_COMPACT_ENTRUST_NORMAL = 0;
    /**
     * Mode 1 shows the contract selector. The mode travels in the fragment arguments under
     * TYPE_COMPACT_KEY and is also used as the ViewPager page index in RepayFeeMainFragment.
     */
    int TYPE_COMPACT_ENTRUST_ASSIGN = 1;
    String TYPE_COMPACT_KEY = "type_compact_key";

    //合约列表控件展示状态
    int STATUS_REQUEST = 0;
    /**
     * RepayFeeFragment handles clicks for only two of these states: error retries the contract
     * query, and selected opens the picker. Taps while requesting or with no data do nothing.
     */
    int STATUS_NO_DATA = 1;
    int STATUS_ERROR = 2;
    int STATUS_SELECTED = 3;

    interface IView extends IBaseView<IPresenter> {

        String getRealCompactBalance();

        void setEntrustBalance(String balance);

        void showToast(String text);

        void showLoading(String text);

        void closeLoading();

        void setEnableBalance(String enableBalance);

        void setRealCompactBalance(String balance);

        void setCompactText(String text);

        void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData entrustConfirmData);

        int getCompactType();

        String getEntrustBalance();

        void refreshCompact();
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryCompact();

        void queryLinkage();

        List<HeYueXinXiBean> getCompactDataList();

        ArrayList<Integer> getSelectedIndex();

        void setCurCompactDataList(ArrayList<HeYueXinXiBean> mCompactDataList, ArrayList<Integer> mSelectedIndexList);

        int getCompactStatus();

        void submit();

        void orderEntrust();
    }
}
