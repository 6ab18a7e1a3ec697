/*
 * Defines the two-way contract for the share allotment-number query. The view supplies the begin
 * and end dates and receives either a result list or an error message. The presenter runs the
 * query when asked.
 */
package com.jalvirex.android.trade_offering.module.distribute;

import com.jalvirex.android.trade_offering.data.bean.OfferingDistributeBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * Description: 新股配号契约
 */

public interface IOfferingDistributeContract {
    interface IView extends IBaseView<IPresenter> {
        /**
         * 设置配号集合结果
         *
         * @param resultLists
         */
        void setDistributeLists(List<OfferingDistributeBean> resultLists);

        /**
         * 查询失败
         *
         * @param msg
         */
        void setError(String msg);

        /**
         * 获取起始日期参数
         *
         * @return
         */
        String getBeginDate();

        /**
         * 获取结束日期参数
         *
         * @return
         */
        String getEndDate();
    }

    /**
     * queryDistribute in OfferingDistributePresenterImpl reads both dates from the view before
     * querying, so a view must already be attached when it is called.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 查询新股配号
         */
        void queryDistribute();
    }
}
