/*
 * Contract for the subscription query screen. The presenter reads the date range from the view
 * through getBeginDate and getEndDate. It then pushes back either a list of records or an error
 * message.
 */
package com.jalvirex.android.trade_offering.module.more.subscription;

import com.jalvirex.android.trade_offering.data.bean.OfferingSubscriptionBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface IOfferingSubscriptionContract {

    interface  IView extends IBaseView<IPresenter>{
        void setDistributeLists(List<OfferingSubscriptionBean> list);

        void setError(String error);

        String getBeginDate();

        String getEndDate();
    }

    interface IPresenter extends IBasePresenter<IView>{
        void queryDistribute();
    }

}
