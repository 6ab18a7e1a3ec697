/*
 * MVP contract for the distribution-number query. The presenter reads the begin and end dates from
 * the view, and the view receives either the result list or an error message.
 */
package com.jalvirex.android.trade_newbond.module.distribute;

import com.jalvirex.android.trade_newbond.data.bean.NewBondDistributeBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * 新债配号Contract
 */

public interface NewBondDistributeContract
{

    interface IView extends IBaseView<IPresenter>
    {

        String getBeginDate();

        String getEndDate();

        void setDistributeLists(List<NewBondDistributeBean> lists);

        void setError(String msg);
    }

    interface IPresenter extends IBasePresenter<IView>
    {
        void queryDistribute();

    }

}
