/*
 * Declares the view and presenter contract for contract (compact) selection on the credit order
 * screen, extending the generic entrust contract. The presenter tracks an entrust mode, normal or
 * assign, and a selection status. The view receives the loaded list, the header text and
 * loading-dialog calls. Status moves from REQUEST to NO_DATA, ERROR or SELECTED as a query
 * finishes, and SELECTED is set as soon as a non-empty list arrives, before anything is picked.
 */
package com.jalvirex.android.trade_credit.module.order;

import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_entrust.EntrustContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 融资融券/融资融券还款 下单 MVP接口
 */
public interface CreditEntrustContract {
    interface IView extends EntrustContract.IView<IPresenter>{

        /**
         * 请求到合约列表
         * @param heYueXinXiBeanList
         */
        void onGetCompact(List<HeYueXinXiBean> heYueXinXiBeanList);

        /**
         * Receives the status text, such as the loading, failure-retry, empty or selected-count
         * message.
         */
        void setCompactText(String compactText);

        void showLoading(String msg);

        void closeLoading();
    }

    interface IPresenter extends EntrustContract.IPresenter<IView>{
        /**
         * 设置合约委托方式（普通、指定）
         * @param compactEntrustType
         */
        void setCompactEntrustType(int compactEntrustType);

        /**
         * 请求合约列表
         * 请求回来的合约列表放在{@link IView#onGetCompact(List)}
         */
        void queryCompact();

        /**
         * 设置选中的合约
         * @param heYueXinXiBeanList
         * @param selectedIndexs
         */
        void setSelectedCompact(List<HeYueXinXiBean> heYueXinXiBeanList,
                                ArrayList<Integer> selectedIndexs);

        /**
         * 获取已经选中的列表的索引
         * @return
         */
        ArrayList<Integer> getSelectedIndex();


        /**
         * Returns one of the COMPACT_STATUS_ constants; the fragment opens the picker only on
         * SELECTED and retries the query on ERROR.
         */
        int getCompactSelectStatus();

    }

    /**
     * 普通合约方式
     */
    int TYPE_COMPACT_ENTRUST_NORMAL = 0;
    /**
     * 指定合约方式
     */
    int TYPE_COMPACT_ENTRUST_ASSIGN = 1;
    /**
     * 合约选择状态-初始化
     */
    int COMPACT_STATUS_REQUEST = 0;
    /**
     * 合约选择状态-初始化-列表为空
     */
    int COMPACT_STATUS_NO_DATA = 1;
    /**
     * 合约选择状态-初始化-加载失败
     */
    int COMPACT_STATUS_ERROR = 2;
    /**
     * 合约选择状态-初始化-已选择
     */
    int COMPACT_STATUS_SELECTED = 3;
}
