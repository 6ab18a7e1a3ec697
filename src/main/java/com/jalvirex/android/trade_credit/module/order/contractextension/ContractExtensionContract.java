/*
 * Defines the view and presenter sides of the contract extension screen. The presenter queries
 * contracts, tracks the user's selection and its status, and submits orders. The view shows
 * loading, contract fields, toasts and confirmation dialogs.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约展期
 */

public interface ContractExtensionContract {

    /**
     * Four distinct codes, 0 to 3, naming the states of the contract query and selection.
     */
    int COMPACT_STATUS_REQUEST = 0;
    int COMPACT_STATUS_NO_DATA = 1;
    int COMPACT_STATUS_ERROR = 2;
    int COMPACT_STATUS_SELECTED = 3;

    interface IView extends IBaseView<IPresenter>{
        /**
         * 显示正在加载中
         */
        void showLoading();

        /**
         * 关闭加载
         */
        void closeLoading();

        /**
         * 获取到合约数据
         */
        void onGetCompact(List<HeYueXinXiBean> list);

        /**
         * 设置展示合约号数量
         *
         * @param compactText
         */
        void setCompactText(String compactText);

        /**
         * 设置合约号
         */
        void setCompactId(String compactId);

        /**
         * 设置到期日期
         */
        void setEndDate(String endDate);

        /**
         * 设置开仓日期
         *
         * @param openDate
         */
        void setOpenDate(String openDate);

        void showToast(String msg);

        /**
         * The two confirmation dialogs take different payloads: one is built from a single
         * contract bean, the other from EntrustConfirmData.
         */
        void showEntrustDialog(HeYueXinXiBean buffer);

        void showEntrustFeesDialog(EntrustConfirmDialog.EntrustConfirmData buffer);
    }

    /**
     * setSelectedCompact stores the chosen contracts together with their list positions, and
     * getSelectedIndex hands those positions back so a selection can be restored;
     * queryCompact(true) marks the first query after setup.
     */
    interface IPresenter extends IBasePresenter<IView>{

        /**
         * 请求数据
         */
        void query();

        /**
         * 批量展期下单的提交
         */
        void submit();

        /**
         * 查询合约数据
         * @param initFirst 初始化首先执行，用于判断查询合约结果类型
         */
        void queryCompact(boolean initFirst);

        /**
         * 费用下单的动作
         */
        void orderFeesEntrust();

        /**
         * 下单的动作
         */
        void orderEntrust();

        /**
         * 设置选择数据
         *
         * @param selectDataList
         */
        void setSelectedCompact(ArrayList<HeYueXinXiBean> selectDataList, ArrayList<Integer> selectedIndex);

        /**
         * 获取合约详情查询结果
         *
         * @return 查询结果
         */
        int getCompactSelectStatus();

        /**
         * 获取已经选择的下标
         *
         * @return 选择下标
         */
        ArrayList<Integer> getSelectedIndex();
    }
}
