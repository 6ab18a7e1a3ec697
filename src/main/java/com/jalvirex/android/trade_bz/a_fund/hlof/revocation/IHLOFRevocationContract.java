/*
 * Defines both sides of the order-cancel screen: the presenter's queryList delivers its result
 * through the view's setQueryList, and IBaseView and IBasePresenter type each side to the other.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.revocation;

import com.jalvirex.android.trade_bz.a_fund.bean.LofRevocationBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

/**
 * 沪市LOF撤单
 */

public interface IHLOFRevocationContract {
    interface IView extends IBaseView<IPresenter> {
        /**
         * 请求查询列表成功回调
         *
         * @param beanList 列表
         */
        void setQueryList(List<LofRevocationBean> beanList);
    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * 请求查询列表
         */
        void queryList();
    }
}
