/*
 * Pairs the subscription query list view with its presenter: the presenter reads the date range
 * from the view through getBeginDate and getEndDate, and answers with setDistributeLists on
 * success or setError with a message on failure.
 */
package com.jalvirex.android.trade_newbond.module.more.subscription;

import com.jalvirex.android.trade_newbond.data.bean.NewBondSubscriptionBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface NewBondSubscriptionContract {
    interface IView extends IBaseView<IPresenter>{

        /**
         * 设置数据
         * @param list
         */
        void setDistributeLists(List<NewBondSubscriptionBean> list);

        void setError(String msg);

        String getBeginDate();

        String getEndDate();
    }


    interface IPresenter extends IBasePresenter<IView>{
        /**
         * 查询申购信息
         */
        void queryDistribute();
    }
}
