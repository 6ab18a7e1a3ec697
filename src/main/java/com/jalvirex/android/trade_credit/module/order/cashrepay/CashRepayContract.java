/*
 * Defines the cash repayment screen's view and presenter contract, plus shared constants. These
 * are the argument key and values for the two repayment modes, and the contract status codes that
 * decide what a tap on the contract selector does.
 */
package com.jalvirex.android.trade_credit.module.order.cashrepay;

import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface CashRepayContract {

    /**
     * Bundle key under which the fragment receives one of the TYPE_COMPACT_ENTRUST_* values.
     */
    String TYPE_COMPACT_KEY = "type_compact_key";
    int TYPE_COMPACT_ENTRUST_NORMAL = 0;
    int TYPE_COMPACT_ENTRUST_ASSIGN = 1;

    /**
     * Values that getCompactStatus returns. The fragment retries the query on STATUS_ERROR, opens
     * the selection screen on STATUS_SELECTED, and ignores a tap in the other states.
     */
    int STATUS_REQUEST = 0;
    int STATUS_NO_DATA = 1;
    int STATUS_ERROR = 2;
    int STATUS_SELECTED = 3;

    interface IView extends IBaseView<IPresenter> {
        /**
         * @return 合约类型
         */
        int getCompactType();

        /**
         * Trimmed text of the amount field.
         */
        String getEntrustBalance();

        void refreshCompact();

        /**
         * 获取合约金额
         * @return 合约金额
         */
        String getRealCompactBalance();
        String getRealCompactAccrual();

        /**
         * 显示委托金额
         * @param balance 委托金额
         */
        void setEntrustBalance(String balance);

        void showToast(String toast);

        void showLoading(String message);

        void closeLoading();

        void setEnableBalance(String balance);

        void setRealCompactBalance(String balance);

        void setRealCompactAccrual(String verify);

        void setCompactText(String text);

        void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter);
    }

    interface IPresenter extends IBasePresenter<CashRepayContract.IView> {
        // 查合约
        void queryCompact();

        // 查联动
        void queryLinkage();

        void submit();

        void orderEntrust(String s);

        List<HeYueXinXiBean> getCompactDataList();

        /**
         * Takes the contracts and positions chosen on the selection screen; index can be null.
         */
        void setCurCompactDataList(ArrayList<HeYueXinXiBean> dataList,ArrayList<Integer> index);

        ArrayList<Integer> getSelectedIndex();


        int getCompactStatus();

    }
}
