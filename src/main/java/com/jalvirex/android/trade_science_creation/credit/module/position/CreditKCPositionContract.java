/*
 * Defines the contract between the margin position fragment and its presenter. The presenter's
 * queries take a money type and report back only through the view's callbacks: a position list or
 * an error text, and an asset list of which the fragment shows only the first entry. onRefreshData
 * lets the presenter ask the view to reload both.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position;

import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * 科创板融资融券
 */
public interface CreditKCPositionContract {

    /**
     * Implemented by CreditKCPositionPresenter, which calls back into the view only while one is
     * attached.
     */
    interface IPresenter extends IBasePresenter<CreditKCPositionContract.IView> {

        /**
         * 请求持仓列表
         *
         * @param type 资金类型
         */
        public void queryPositionList(String type);

        /**
         * 获取资产信息接口
         *
         * @param moneyType 资金类型
         */
        void queryAssetsInfo(String moneyType);

        /**
         * 计算持仓成本价
         * @param positionBean 持仓数据
         */
        void costPrice(PositionBean positionBean, String moneyType);
    }

    /**
     * Implemented by CreditKCPositionFragment, which must attach itself to the presenter before
     * any query result can reach these callbacks.
     */
    interface IView extends IBaseView<CreditKCPositionContract.IPresenter> {

        /**
         * 持仓数据获取回调
         *
         * @param stockMarketValueData 持仓数据
         */
        void onGetPositionList(List<PositionBean> stockMarketValueData);

        /**
         * 持仓数据获取失败回调
         *
         * @param errorText 错误信息
         */
        void onPositionError(String errorText);

        /**
         * 弹出信息对话框
         *
         * @param messageText 对话框的文本内容
         */
        void showInfoDialog(String messageText);

        /**
         * 整个Fragment的刷新逻辑
         */
        void onRefreshData();

        /**
         * 设置资产数据
         *
         * @param assetsInfoBeanList 资产数据
         */
        void setAssetsInfo(List<AssetsInfoBean> assetsInfoBeanList);
    }
}
